/*
 * Builds an UnsupportedMediaTypeException from an HTTP error response. The class entry point makes
 * an empty builder and fills it from the JSON body only when a payload exists, then finishes and
 * builds it. The internal function does the parsing: it reads the "Type" and "message" keys into
 * the caller's builder and skips every other key.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.UnsupportedMediaTypeException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class UnsupportedMediaTypeExceptionDeserializer : HttpDeserializer.NonStreaming<UnsupportedMediaTypeException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UnsupportedMediaTypeException {
        val builder = UnsupportedMediaTypeException.Builder()
        // With a null payload the exception is still built, just with no type or message set.
        if (payload != null) {
            deserializeUnsupportedMediaTypeExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeUnsupportedMediaTypeExceptionError(builder: UnsupportedMediaTypeException.Builder, payload: ByteArray) {
    // The function mutates the builder it is given and returns nothing, so the caller still has to
    // finish and build it.
    val deserializer = JsonDeserializer(payload)
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    // Keys may come in any order; each known key is matched by index, and a repeated key
    // overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
