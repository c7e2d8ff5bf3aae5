/*
 * Turns an HTTP error response body into a DurableExecutionAlreadyStartedException. The
 * deserializer class creates a builder and hands any non-null body to the top-level JSON function,
 * which fills message and type. It then finishes the builder with correctErrors and build. The two
 * steps share only the builder, so the JSON parse has to happen before correctErrors.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DurableExecutionAlreadyStartedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DurableExecutionAlreadyStartedExceptionDeserializer : HttpDeserializer.NonStreaming<DurableExecutionAlreadyStartedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DurableExecutionAlreadyStartedException {
        val builder = DurableExecutionAlreadyStartedException.Builder()
        // A null body skips parsing, so message and type stay unset and the exception comes from
        // correctErrors and build alone.
        if (payload != null) {
            deserializeDurableExecutionAlreadyStartedExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeDurableExecutionAlreadyStartedExceptionError(builder: DurableExecutionAlreadyStartedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val typeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(messageDescriptor)
        field(typeDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until findNextFieldIndex returns null at the end of the object. With
        // {"Message":"m","Type":"t","Extra":1}, message becomes m, type becomes t, and Extra is
        // consumed by skipValue.
        loop@while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                typeDescriptor.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
