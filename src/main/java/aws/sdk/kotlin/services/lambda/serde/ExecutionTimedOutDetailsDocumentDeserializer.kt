/*
 * Reads ExecutionTimedOutDetails from a JSON object with a single Error member. The value nests
 * two levels deep: deserializeEventErrorDocument reads Error and in turn reads its Payload with
 * deserializeErrorObjectDocument. All of them share one deserializer.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ExecutionTimedOutDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeExecutionTimedOutDetailsDocument(deserializer: Deserializer): ExecutionTimedOutDetails {
    val builder = ExecutionTimedOutDetails.Builder()
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERROR_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERROR_DESCRIPTOR.index -> builder.error = deserializeEventErrorDocument(deserializer)
                // An object with no Error key, such as {}, ends the loop at once and leaves error
                // unset on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
