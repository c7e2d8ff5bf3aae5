/*
 * Builds an InvalidCodeSignatureException from an HTTP error response body. The class is the entry
 * point the HTTP layer calls with the raw payload. The private helper parses that payload as a
 * JSON object and fills the builder's message and type, skipping any other keys. The builder is
 * then finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvalidCodeSignatureException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class InvalidCodeSignatureExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidCodeSignatureException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidCodeSignatureException {
        val builder = InvalidCodeSignatureException.Builder()
        // With no body, the exception is built without a message or type.
        if (payload != null) {
            deserializeInvalidCodeSignatureExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeInvalidCodeSignatureExceptionError(builder: InvalidCodeSignatureException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                // The message is read from the key "Message", with a capital M.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                // Null means no fields remain, and unknown keys are skipped so that extra fields
                // in the body do not stop parsing.
                null -> break
                else -> skipValue()
            }
        }
    }
}
