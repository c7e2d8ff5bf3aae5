/*
 * Builds an InvalidRequestContentException from an HTTP error response. deserialize reads the body
 * into memory and, if there is one, hands it with a new builder to
 * deserializeInvalidRequestContentExceptionError, which parses it as a JSON object. That parser
 * fills type from the "Type" key and message from the lowercase "message" key. correctErrors and
 * build then run on the builder whether or not a body was read.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvalidRequestContentException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class InvalidRequestContentExceptionDeserializer : HttpDeserialize<InvalidRequestContentException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): InvalidRequestContentException {
        val builder = InvalidRequestContentException.Builder()
        // A null body skips parsing, so type and message stay unset before correctErrors.
        call.response.body.readAll()?.let { payload ->
            deserializeInvalidRequestContentExceptionError(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

internal fun deserializeInvalidRequestContentExceptionError(builder: InvalidRequestContentException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // findNextFieldIndex returns null after the last key, which ends the loop. Any key
                // other than these two falls to skipValue, and its value is discarded.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
