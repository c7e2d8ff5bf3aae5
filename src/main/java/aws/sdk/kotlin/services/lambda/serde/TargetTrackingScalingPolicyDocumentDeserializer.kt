/*
 * Reads one target tracking scaling policy object, turning the PredefinedMetricType text into its
 * enum with fromValue and TargetValue into a Double. It then corrects and builds the value, and
 * unknown keys are skipped.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProviderPredefinedMetricType
import aws.sdk.kotlin.services.lambda.model.TargetTrackingScalingPolicy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a TargetTrackingScalingPolicy.
 */
internal fun deserializeTargetTrackingScalingPolicyDocument(deserializer: Deserializer): TargetTrackingScalingPolicy {
    val builder = TargetTrackingScalingPolicy.Builder()
    val PREDEFINEDMETRICTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("PredefinedMetricType"))
    // TargetValue is read as a Double, so an integral JSON number such as 40 comes back as 40.0,
    // as the capacity provider test checks.
    val TARGETVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("TargetValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREDEFINEDMETRICTYPE_DESCRIPTOR)
        field(TARGETVALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The metric type arrives as a string and is converted after reading. The wire
                // text, for example LambdaCapacityProviderAverageCPUUtilization, differs in case
                // from the Kotlin constant name.
                PREDEFINEDMETRICTYPE_DESCRIPTOR.index -> builder.predefinedMetricType = CapacityProviderPredefinedMetricType.fromValue(deserializeString())
                TARGETVALUE_DESCRIPTOR.index -> builder.targetValue = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
