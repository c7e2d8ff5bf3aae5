/*
 * Builds an EniNotReadyException from an HTTP error response by reading its JSON body. The class
 * is the entry point. It creates a builder and hands a non-null payload to
 * deserializeEniNotReadyExceptionError, which fills in message and type. It then finalizes the
 * builder.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EniNotReadyException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class EniNotReadyExceptionDeserializer : HttpDeserializer.NonStreaming<EniNotReadyException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EniNotReadyException {
        val builder = EniNotReadyException.Builder()

        // With no body, the exception is still built, carrying only what the builder holds by
        // default.
        if (payload != null) {
            deserializeEniNotReadyExceptionError(builder, payload)
        }

        // Runs on every path, after any parsing and before build.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The field descriptors are rebuilt on each call, and each one's index comes from its position in
 * OBJ_DESCRIPTOR.
 */
internal fun deserializeEniNotReadyExceptionError(builder: EniNotReadyException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A JSON key matching neither "Message" nor "Type" is skipped along with its value. A
            // null index means the object has no more fields, which ends the loop.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
