/*
 * Builds a CodeSigningConfig from a JSON object by matching each key to a descriptor and routing
 * its value. Four string members are read in place. The two struct members are handed to
 * deserializeAllowedPublishersDocument and deserializeCodeSigningPoliciesDocument, which share the
 * same deserializer, so each must read its whole object before the loop moves on. After the object
 * closes, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CodeSigningConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a CodeSigningConfig. Keys not listed in OBJ_DESCRIPTOR are skipped,
 * and fields missing from the JSON stay unset.
 */
internal fun deserializeCodeSigningConfigDocument(deserializer: Deserializer): CodeSigningConfig {
    val builder = CodeSigningConfig.Builder()
    // A descriptor's index is what findNextFieldIndex returns for its key, and the when branches
    // below compare against it; the SerialKind states the expected shape of the value.
    val ALLOWEDPUBLISHERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AllowedPublishers"))
    val CODESIGNINGCONFIGARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeSigningConfigArn"))
    val CODESIGNINGCONFIGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeSigningConfigId"))
    val CODESIGNINGPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodeSigningPolicies"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    // LastModified is declared as a string, so its text is stored as read, with no date parsing
    // here.
    val LASTMODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModified"))
    // Each descriptor must be added here for its key to be recognised; a key left out of
    // OBJ_DESCRIPTOR would fall to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDPUBLISHERS_DESCRIPTOR)
        field(CODESIGNINGCONFIGARN_DESCRIPTOR)
        field(CODESIGNINGCONFIGID_DESCRIPTOR)
        field(CODESIGNINGPOLICIES_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTMODIFIED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader receives the same deserializer and returns a complete
                // AllowedPublishers object.
                ALLOWEDPUBLISHERS_DESCRIPTOR.index -> builder.allowedPublishers = deserializeAllowedPublishersDocument(deserializer)
                CODESIGNINGCONFIGARN_DESCRIPTOR.index -> builder.codeSigningConfigArn = deserializeString()
                CODESIGNINGCONFIGID_DESCRIPTOR.index -> builder.codeSigningConfigId = deserializeString()
                // The policies object is read by its own function, which converts its enum string
                // with CodeSigningPolicy.fromValue.
                CODESIGNINGPOLICIES_DESCRIPTOR.index -> builder.codeSigningPolicies = deserializeCodeSigningPoliciesDocument(deserializer)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeString()
                // Null marks the end of the object and leaves the loop through the loop label.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once, after all keys are read, just before build.
    builder.correctErrors()
    return builder.build()
}
