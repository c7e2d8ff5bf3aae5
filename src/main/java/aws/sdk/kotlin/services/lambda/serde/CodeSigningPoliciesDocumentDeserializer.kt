/*
 * Reads the code signing policies object. Its only member is an enum sent in JSON as a string and
 * converted with CodeSigningPolicy.fromValue. The builder is corrected and built after the object
 * closes.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CodeSigningPolicies
import aws.sdk.kotlin.services.lambda.model.CodeSigningPolicy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; keys not listed are skipped, and absent members stay null.
 */
internal fun deserializeCodeSigningPoliciesDocument(deserializer: Deserializer): CodeSigningPolicies {
    val builder = CodeSigningPolicies.Builder()
    // SerialKind.Enum marks the member, but its JSON form is a string, which is why
    // deserializeString is used below.
    val UNTRUSTEDARTIFACTONDEPLOYMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UntrustedArtifactOnDeployment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UNTRUSTEDARTIFACTONDEPLOYMENT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The text is read first and then mapped; what an unrecognised string becomes is
                // decided by fromValue.
                UNTRUSTEDARTIFACTONDEPLOYMENT_DESCRIPTOR.index -> builder.untrustedArtifactOnDeployment = CodeSigningPolicy.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the loop so that correction sees every member the JSON gave.
    builder.correctErrors()
    return builder.build()
}
