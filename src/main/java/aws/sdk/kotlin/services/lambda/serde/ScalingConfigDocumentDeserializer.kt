/*
 * Reads a ScalingConfig, whose only member is the integer MaximumConcurrency, from one JSON
 * object. Every other key is skipped, and the builder is corrected and built after the object
 * ends.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ScalingConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeScalingConfigDocument(deserializer: Deserializer): ScalingConfig {
    val builder = ScalingConfig.Builder()
    val MAXIMUMCONCURRENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumConcurrency"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXIMUMCONCURRENCY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The value is read as a JSON integer. When the key is absent, the builder's field
                // is never assigned, and when it appears more than once, the last value is kept.
                MAXIMUMCONCURRENCY_DESCRIPTOR.index -> builder.maximumConcurrency = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
