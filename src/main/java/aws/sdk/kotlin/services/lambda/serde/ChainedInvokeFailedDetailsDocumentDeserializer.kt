/*
 * Builds a ChainedInvokeFailedDetails from a JSON object whose only recognised key, "Error", goes
 * to the event-error reader with the same deserializer. That reader consumes the nested object
 * before the loop resumes.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ChainedInvokeFailedDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeChainedInvokeFailedDetailsDocument(deserializer: Deserializer): ChainedInvokeFailedDetails {
    val builder = ChainedInvokeFailedDetails.Builder()
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERROR_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERROR_DESCRIPTOR.index -> builder.error = deserializeEventErrorDocument(deserializer)
                // Null marks the end of the object; unrecognised keys fall to skipValue, so extra
                // fields do not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()

}
