/*
 * Turns the HTTP reply of the list-durable-executions-by-function operation into a response object
 * or a thrown exception. The class checks the status first. A non-success status goes to the error
 * function, which never returns, so the body parser only sees successful replies. The body parser
 * fills the response builder from one JSON object, and the class then calls correctErrors on that
 * builder before build. The error function reads the error code from the headers and payload,
 * sends four known codes to their own exception deserializers, and attaches metadata before
 * throwing.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Execution
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListDurableExecutionsByFunctionResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

class ListDurableExecutionsByFunctionOperationDeserializer : HttpDeserializer.NonStreaming<ListDurableExecutionsByFunctionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDurableExecutionsByFunctionResponse {
        // The error function's return type is Nothing, so control never reaches the builder code
        // below on this path.
        if (!call.response.status.isSuccess()) {
            throwListDurableExecutionsByFunctionError(context, call, payload)
        }

        val builder = ListDurableExecutionsByFunctionResponse.Builder()
        // With a null payload no field is set, and the response is built from an empty builder.
        if (payload != null) {
            deserializeListDurableExecutionsByFunctionOperationBody(builder, payload)
        }

builder.correctErrors()
        return builder.build()
    }
}

/**
 * Writes matched fields straight into the caller's builder and returns nothing, so the caller owns
 * the builder and builds it afterwards.
 */
internal fun deserializeListDurableExecutionsByFunctionOperationBody(builder: ListDurableExecutionsByFunctionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are local and rebuilt on each call; the index each branch compares against
    // is assigned when its descriptor is added to OBJ_DESCRIPTOR.
    val DURABLEEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DurableExecutions"))
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DURABLEEXECUTIONS_DESCRIPTOR)
        field(NEXTMARKER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object; keys that match no
        // descriptor fall to skipValue, so extra fields in the reply do not fail parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DURABLEEXECUTIONS_DESCRIPTOR.index -> {
                    // A new list is made per occurrence, so if the key appeared twice the later
                    // array would replace the earlier one in the builder.
                    val col0 = mutableListOf<Execution>()
                    deserializer.deserializeList(DURABLEEXECUTIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null array element aborts the whole parse instead of being
                            // dropped; for example, [{...}, null] fails on the second element with
                            // DeserializationException.
                            val el0 = if (nextHasValue()) deserializeExecutionDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'DurableExecutions'.")
                            col0.add(el0)
                        }
                    }
                    // Assigned only after the whole array has been read, so a failing element
                    // leaves the field unset.
                    builder.durableExecutions = col0
                }
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Always throws; the Nothing return type lets the deserializer treat the call as the end of its
 * branch.
 */
internal fun throwListDurableExecutionsByFunctionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response, so the specific exception deserializers
    // and the metadata call can read the body bytes through the call they are given.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be parsed, a generic LambdaException wraps the cause and
    // gets metadata with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Any code other than the four listed, including a null code, falls back to a generic
    // LambdaException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, including the fallback, using the parsed
    // error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
