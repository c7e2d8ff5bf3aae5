/*
 * Writes a CapacityProviderScalingConfig, emitting each of its three members only when non-null.
 * The policy list is written element by element, each policy wrapped as an SdkSerializable around
 * serializeTargetTrackingScalingPolicyDocument.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProviderScalingConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a CapacityProviderScalingConfig as a JSON object; the policies become a list of objects.
 */
internal fun serializeCapacityProviderScalingConfigDocument(serializer: Serializer, input: CapacityProviderScalingConfig) {
    val MAXVCPUCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxVCpuCount"))
    val SCALINGMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ScalingMode"))
    val SCALINGPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ScalingPolicies"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXVCPUCOUNT_DESCRIPTOR)
        field(SCALINGMODE_DESCRIPTOR)
        field(SCALINGPOLICIES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.maxVCpuCount?.let { field(MAXVCPUCOUNT_DESCRIPTOR, it) }
        // The enum is written as its value string, which the matching reader converts back with
        // CapacityProviderScalingMode.fromValue.
        input.scalingMode?.let { field(SCALINGMODE_DESCRIPTOR, it.value) }
        input.scalingPolicies?.let { listField(SCALINGPOLICIES_DESCRIPTOR) {
            for (el0 in it) {
                // asSdkSerializable pairs each element with its writer function, so the list scope
                // can write a nested object. Policies go out in list order, and an empty list
                // gives the key with no elements.
                serializeSdkSerializable(el0.asSdkSerializable(::serializeTargetTrackingScalingPolicyDocument))
            }
        } }
    }
}
