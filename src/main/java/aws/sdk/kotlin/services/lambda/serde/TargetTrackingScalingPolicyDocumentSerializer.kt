/*
 * Writes a TargetTrackingScalingPolicy as a JSON object. PredefinedMetricType is written as its
 * enum's wire string and TargetValue as a number, in the order the fields are written below.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.TargetTrackingScalingPolicy
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a TargetTrackingScalingPolicy as a JSON object.
 */
internal fun serializeTargetTrackingScalingPolicyDocument(serializer: Serializer, input: TargetTrackingScalingPolicy) {
    val PREDEFINEDMETRICTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("PredefinedMetricType"))
    val TARGETVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("TargetValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREDEFINEDMETRICTYPE_DESCRIPTOR)
        field(TARGETVALUE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Both members are required in the model, so both are always written.
        field(PREDEFINEDMETRICTYPE_DESCRIPTOR, input.predefinedMetricType.value)
        // The Double is written as a JSON number, and the create test shows 50.5 written as 50.5.
        field(TARGETVALUE_DESCRIPTOR, input.targetValue)
    }
}
