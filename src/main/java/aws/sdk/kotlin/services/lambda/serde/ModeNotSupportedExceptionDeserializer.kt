/*
 * Builds a ModeNotSupportedException from an HTTP error response body. The deserializer class owns
 * the builder, passes it to the top-level function when a body exists, and then builds the
 * exception. The function fills message and type from the JSON object in place and returns
 * nothing.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ModeNotSupportedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Plugs into the HTTP operation pipeline as a non-streaming deserializer, so the whole body
 * arrives as one byte array.
 */
internal class ModeNotSupportedExceptionDeserializer : HttpDeserializer.NonStreaming<ModeNotSupportedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ModeNotSupportedException {
        val builder = ModeNotSupportedException.Builder()
        // With no body, the builder gets no fields from the payload and the exception is built
        // from the builder's defaults alone.
        if (payload != null) {
            deserializeModeNotSupportedExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Reads the keys "message" and "Type". Other keys are skipped, and a missing key leaves that
 * builder field unassigned.
 */
internal fun deserializeModeNotSupportedExceptionError(builder: ModeNotSupportedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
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
