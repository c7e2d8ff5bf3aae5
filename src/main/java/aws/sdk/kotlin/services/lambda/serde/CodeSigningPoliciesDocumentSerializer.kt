/*
 * Writes a CodeSigningPolicies as JSON under the same key that
 * deserializeCodeSigningPoliciesDocument reads. The enum member is emitted through its string
 * value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CodeSigningPolicies
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the shape as a JSON object; a null member is left out.
 */
internal fun serializeCodeSigningPoliciesDocument(serializer: Serializer, input: CodeSigningPolicies) {
    val UNTRUSTEDARTIFACTONDEPLOYMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UntrustedArtifactOnDeployment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UNTRUSTEDARTIFACTONDEPLOYMENT_DESCRIPTOR)
    }
    // The object is written even when the member is null; it then has no keys.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // it.value is the enum's string form, and it is the text written under
        // UntrustedArtifactOnDeployment.
        input.untrustedArtifactOnDeployment?.let { field(UNTRUSTEDARTIFACTONDEPLOYMENT_DESCRIPTOR, it.value) }
    }
}
