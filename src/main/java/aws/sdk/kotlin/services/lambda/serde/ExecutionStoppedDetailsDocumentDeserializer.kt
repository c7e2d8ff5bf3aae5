/*
 * Turns a JSON object into ExecutionStoppedDetails. Only the Error key is decoded, through the
 * event-error reader; any other key is skipped, and the loop ends when the object closes.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ExecutionStoppedDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeExecutionStoppedDetailsDocument(deserializer: Deserializer): ExecutionStoppedDetails {
    val builder = ExecutionStoppedDetails.Builder()
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERROR_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Sharing the outer deserializer lets the nested reader consume the whole Error
                // value, so the loop resumes at the following key. A repeated Error key replaces
                // the earlier one.
                ERROR_DESCRIPTOR.index -> builder.error = deserializeEventErrorDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
