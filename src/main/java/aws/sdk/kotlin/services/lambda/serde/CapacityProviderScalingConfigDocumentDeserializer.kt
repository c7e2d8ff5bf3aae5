/*
 * Reads a CapacityProviderScalingConfig: MaxVCpuCount as an integer, ScalingMode as an enum via
 * fromValue, and ScalingPolicies as a JSON array. Each array element is parsed by
 * deserializeTargetTrackingScalingPolicyDocument into a new list. Unknown keys are skipped, and
 * the builder is finalized once the object closes.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProviderScalingConfig
import aws.sdk.kotlin.services.lambda.model.CapacityProviderScalingMode
import aws.sdk.kotlin.services.lambda.model.TargetTrackingScalingPolicy
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a CapacityProviderScalingConfig.
 */
internal fun deserializeCapacityProviderScalingConfigDocument(deserializer: Deserializer): CapacityProviderScalingConfig {
    val builder = CapacityProviderScalingConfig.Builder()
    val MAXVCPUCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxVCpuCount"))
    val SCALINGMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ScalingMode"))
    val SCALINGPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ScalingPolicies"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXVCPUCOUNT_DESCRIPTOR)
        field(SCALINGMODE_DESCRIPTOR)
        field(SCALINGPOLICIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MAXVCPUCOUNT_DESCRIPTOR.index -> builder.maxVCpuCount = deserializeInt()
                SCALINGMODE_DESCRIPTOR.index -> builder.scalingMode = CapacityProviderScalingMode.fromValue(deserializeString())
                // A fresh mutable list is built each time the key occurs and assigned whole, so a
                // repeated ScalingPolicies key replaces the earlier list rather than adding to it.
                SCALINGPOLICIES_DESCRIPTOR.index -> builder.scalingPolicies =
                    deserializer.deserializeList(SCALINGPOLICIES_DESCRIPTOR) {
                        val col0 = mutableListOf<TargetTrackingScalingPolicy>()
                        // hasNextElement turns false at the closing bracket, so [] yields an empty
                        // list and [a, b] yields two policies in array order.
                        while (hasNextElement()) {
                            // A null element is rejected. For [{...}, null] the first policy is
                            // parsed, then nextHasValue is false on the second element and a
                            // DeserializationException is thrown before the list is assigned.
                            val el0 = if (nextHasValue()) { deserializeTargetTrackingScalingPolicyDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'ScalingPolicies'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
