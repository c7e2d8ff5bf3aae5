/*
 * Turns an HTTP error response body into a RequestTooLargeException. The deserializer class makes
 * a builder, passes any payload to the top-level function, then builds the exception. That
 * function walks the JSON object key by key, filling message and Type and skipping every other
 * key.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.RequestTooLargeException
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class RequestTooLargeExceptionDeserializer : HttpDeserializer.NonStreaming<RequestTooLargeException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RequestTooLargeException {
        val builder = RequestTooLargeException.Builder()
        // A null payload leaves the builder unset, giving an exception with no parsed fields
        // rather than a failure here.
        payload?.let { deserializeRequestTooLargeExceptionError(builder, it) }
        return builder.build()
    }
}

/**
 * Only fields present in the body are set on the builder; any field the body lacks keeps the
 * builder's value.
 */
internal fun deserializeRequestTooLargeExceptionError(builder: RequestTooLargeException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads one key; skipping the value of an unlisted key keeps the reader aligned
        // on the next key.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If a key appears twice, the later value overwrites the earlier, so the last
                // "message" wins.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
