/*
 * Builds a SnapStartNotReadyException from an HTTP error response. deserialize owns a fresh
 * builder and passes it, with the raw bytes, to the internal parsing function when a body exists.
 * correctErrors runs on every path before build, including when nothing was parsed.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SnapStartNotReadyException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class SnapStartNotReadyExceptionDeserializer : HttpDeserializer.NonStreaming<SnapStartNotReadyException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SnapStartNotReadyException {
        val builder = SnapStartNotReadyException.Builder()
        // Parsing is attempted only for a non-null body; without one, the exception carries no
        // message or type from the response.
        if (payload != null) {
            deserializeSnapStartNotReadyExceptionError(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}

/**
 * Creates a JSON reader over the bytes and describes the two recognised members, Message and Type,
 * both as strings, so their indexes can be matched while reading.
 */
internal fun deserializeSnapStartNotReadyExceptionError(builder: SnapStartNotReadyException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass takes the next member's descriptor index and stores its string value. A
        // repeated key overwrites the earlier value, so the last Message wins. A null index ends
        // the loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
