/*
 * Turns one JSON object from the deserializer into an AliasConfiguration. It first declares a
 * descriptor for each known key and registers them in an object descriptor. It then walks the
 * object's fields in whatever order they arrive, storing each into a Builder. The nested
 * RoutingConfig object is handed to its own reader using the same deserializer. Once the object
 * ends, the builder goes through correctErrors and then build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.AliasConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one alias object, with the members a GetAlias body carries. Unknown keys are skipped.
 */
internal fun deserializeAliasConfigurationDocument(deserializer: Deserializer): AliasConfiguration {
    // Members whose keys never appear keep the builder's default of null.
    val builder = AliasConfiguration.Builder()
    // These descriptors are local values, so each call rebuilds them rather than sharing them
    // across calls.
    val ALIASARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AliasArn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val FUNCTIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionVersion"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RevisionId"))
    val ROUTINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RoutingConfig"))
    // Registering the descriptors here is what gives each one the index that findNextFieldIndex
    // later returns.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIASARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(FUNCTIONVERSION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
        field(ROUTINGCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Returns the matching descriptor's index for a known key, or null once the object has
            // no more fields.
            when (findNextFieldIndex()) {
                // A key that appears twice overwrites the earlier value, so the last occurrence
                // wins.
                ALIASARN_DESCRIPTOR.index -> builder.aliasArn = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                FUNCTIONVERSION_DESCRIPTOR.index -> builder.functionVersion = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                // Reads the nested object at the current position of the same deserializer, which
                // then resumes after it.
                ROUTINGCONFIG_DESCRIPTOR.index -> builder.routingConfig = deserializeAliasRoutingConfigurationDocument(deserializer)
                // A null index ends the loop, and the labeled break leaves the while rather than
                // just the when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Its return value is ignored, so any effect has to act on the builder itself before build
    // runs.
    builder.correctErrors()
    return builder.build()
}
