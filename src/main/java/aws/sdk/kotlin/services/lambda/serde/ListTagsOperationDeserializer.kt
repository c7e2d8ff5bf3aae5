/*
 * Turns the HTTP result of the tag-listing call into a ListTagsResponse or a thrown exception. The
 * class's deserialize checks the status first. On success it fills a builder from the JSON body,
 * if there is one, then runs correctErrors and build. On failure it hands off to
 * throwListTagsError, which reads the error code and picks a matching exception deserializer. The
 * body parser reads only the "Tags" map and skips every other key.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListTagsResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListTagsOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsResponse =
        if (!call.response.status.isSuccess()) {
            throwListTagsError(context, call, payload)
        } else {
            val builder = ListTagsResponse.Builder()
            // A null payload skips parsing entirely, but the empty builder still goes through
            // correctErrors and build.
            payload?.let { deserializeListTagsOperationBody(builder, it) }
            builder.correctErrors()
            builder.build()
        }
}

private fun throwListTagsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The chosen exception deserializer and setAseErrorMetadata receive this copy, which carries
    // the already-read payload bytes, rather than the original call.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        // The headers come from the original response, while the body bytes are passed separately.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error shape itself cannot be parsed, a generic LambdaException is thrown with the
        // parse failure as its cause, and its metadata is set with null error details.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Four known codes map to their own exception deserializers. Any other code, including a
    // missing one, falls back to a plain LambdaException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so the known and fallback cases both get
    // it.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

private fun deserializeListTagsOperationBody(builder: ListTagsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call, and their indexes are only meaningful against
    // this OBJ_DESCRIPTOR.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the object. Any other index is an unrecognised key,
            // and skipValue consumes it so that parsing can continue.
            when (findNextFieldIndex()) {
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            // A JSON null tag value fails the whole response; for example,
                            // {"Tags":{"env":null}} throws instead of dropping the entry.
                            val value0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'Tags'.")
                            }
                            // If a key repeats, put overwrites the earlier entry, so the last
                            // value wins.
                            map0.put(key0, value0)
                        }
                        map0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
