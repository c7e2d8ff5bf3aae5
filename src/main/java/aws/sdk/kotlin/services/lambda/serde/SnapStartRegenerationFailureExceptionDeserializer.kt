/*
 * Decodes a SnapStartRegenerationFailureException from an error response body. The public
 * deserializer delegates JSON parsing to the internal function, which writes into the builder it
 * receives. After that, correctErrors and build produce the result. The order matters: fields must
 * be filled before correctErrors and build run.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SnapStartRegenerationFailureException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class SnapStartRegenerationFailureExceptionDeserializer : HttpDeserializer.NonStreaming<SnapStartRegenerationFailureException> {
    /**
     * The context and call parameters are not read here; only the payload bytes shape the
     * resulting exception.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SnapStartRegenerationFailureException {
        val builder = SnapStartRegenerationFailureException.Builder()
        if (payload != null) {
            deserializeSnapStartRegenerationFailureExceptionError(builder, payload)
        }
        // Called whether or not a payload was parsed, so the builder is adjusted before build on
        // every path.
        builder.correctErrors()

        return builder.build()
    }
}

/**
 * Fills the builder in place rather than returning a value, and reads only the string members
 * Message and Type from a JSON object payload.
 */
internal fun deserializeSnapStartRegenerationFailureExceptionError(builder: SnapStartRegenerationFailureException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Walks the object's members until findNextFieldIndex signals the end with null. For
        // {"Type":"t","Message":"m"}, type is set to t and message to m.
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
