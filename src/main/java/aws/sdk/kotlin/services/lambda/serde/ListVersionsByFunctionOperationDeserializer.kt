/*
 * Turns the HTTP result of the version-listing call into a ListVersionsByFunctionResponse or a
 * thrown exception. On success, the body parser fills the builder's nextMarker and versions
 * fields. Each element of "Versions" is parsed by deserializeFunctionConfigurationDocument, which
 * shares the same JsonDeserializer. Non-success statuses go to throwListVersionsByFunctionError,
 * which maps the four known error codes to their deserializers and every other code to
 * LambdaException.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FunctionConfiguration
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListVersionsByFunctionResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListVersionsByFunctionOperationDeserializer : HttpDeserializer.NonStreaming<ListVersionsByFunctionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListVersionsByFunctionResponse =
        if (!call.response.status.isSuccess()) {
            throwListVersionsByFunctionError(context, call, payload)
        } else {
            val builder = ListVersionsByFunctionResponse.Builder()
            // With no payload, nextMarker and versions stay unset, and the builder is still
            // corrected and built.
            payload?.let { deserializeListVersionsByFunctionOperationBody(builder, it) }
            builder.correctErrors()
            builder.build()
        }
}

private fun throwListVersionsByFunctionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    // This copy holds the payload bytes that have already been read. Both the exception
    // deserializer and the metadata step use this copy, not the original call.
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // This covers a malformed error body; metadata is still attached, but with null error
        // details.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // For example, the code "TooManyRequestsException" selects its own deserializer, while an
    // unlisted code yields LambdaException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

private fun deserializeListVersionsByFunctionOperationBody(builder: ListVersionsByFunctionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))
    // NEXTMARKER_DESCRIPTOR and VERSIONS_DESCRIPTOR get distinct indexes from their order in
    // OBJ_DESCRIPTOR, and the when branches match on those indexes.
    val VERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Versions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTMARKER_DESCRIPTOR)
        field(VERSIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The marker is read as a string. If "NextMarker" is absent, builder.nextMarker is
                // never assigned.
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                VERSIONS_DESCRIPTOR.index -> builder.versions =
                    deserializer.deserializeList(VERSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<FunctionConfiguration>()
                        while (hasNextElement()) {
                            // Every element must be a non-null object, and a single null element
                            // aborts the whole response. deserializeFunctionConfigurationDocument
                            // reads from the same deserializer, so it advances the shared
                            // position.
                            val el0 = if (nextHasValue()) deserializeFunctionConfigurationDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'Versions'.")
                            col0.add(el0)
                        }
                        // An empty JSON array yields an empty list, not null.
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
