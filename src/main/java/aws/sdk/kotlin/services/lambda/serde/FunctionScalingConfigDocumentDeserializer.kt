/*
 * Reads a scaling config object holding two integer counts into a FunctionScalingConfig. Keys are
 * matched in any order by descriptor index, and unknown keys are skipped. The builder is corrected
 * and built only once the object ends.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FunctionScalingConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeFunctionScalingConfigDocument(deserializer: Deserializer): FunctionScalingConfig {
    val builder = FunctionScalingConfig.Builder()
    val MAXEXECUTIONENVIRONMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxExecutionEnvironments"))
    val MINEXECUTIONENVIRONMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MinExecutionEnvironments"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXEXECUTIONENVIRONMENTS_DESCRIPTOR)
        field(MINEXECUTIONENVIRONMENTS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Nothing here checks max against min: an input with Max 2 and Min 5 is stored as
                // 2 and 5.
                MAXEXECUTIONENVIRONMENTS_DESCRIPTOR.index -> builder.maxExecutionEnvironments = deserializeInt()
                MINEXECUTIONENVIRONMENTS_DESCRIPTOR.index -> builder.minExecutionEnvironments = deserializeInt()
                // Only null ends the loop. A key absent from the input leaves its field unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs on whichever of the two fields were read, before build().
    builder.correctErrors()
    return builder.build()
}
