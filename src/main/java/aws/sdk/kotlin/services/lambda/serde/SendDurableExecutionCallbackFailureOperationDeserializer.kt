/*
 * Turns the HTTP response of the SendDurableExecutionCallbackFailure call into either an empty
 * response object or a thrown exception. deserialize checks the status first and does not read the
 * payload on success. Any other status hands control to
 * throwSendDurableExecutionCallbackFailureError, whose Nothing return type means deserialize never
 * continues past it. That function parses the restJson1 error code and message, and picks a
 * per-code exception deserializer. It then attaches error metadata and throws the result.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.SendDurableExecutionCallbackFailureResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class SendDurableExecutionCallbackFailureOperationDeserializer : HttpDeserializer.NonStreaming<SendDurableExecutionCallbackFailureResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SendDurableExecutionCallbackFailureResponse {
        val response = call.response
        // Only a success status reaches the builder below.
        if (!response.status.isSuccess()) throwSendDurableExecutionCallbackFailureError(context, call, payload)

        val builder = SendDurableExecutionCallbackFailureResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwSendDurableExecutionCallbackFailureError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // Rebuilds the response with the already-read payload as its body, so the per-code
    // deserializers and the metadata step can read it again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(
        response = wrappedResponse
    )
    // If the body cannot be parsed as a restJson1 error, a LambdaException wrapping the cause is
    // thrown instead. Its metadata comes from the response alone, with null details, since none
    // were parsed.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // unknown or missing error codes fall back to a generic LambdaException
    val err = when (errorDetails.code) {
        "KMSInvalidStateException" -> KmsInvalidStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSAccessDeniedException" -> KmsAccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSDisabledException" -> KmsDisabledExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSNotFoundException" -> KmsNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "CallbackTimeoutException" -> CallbackTimeoutExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen, including the generic fallback, using the
    // parsed error details.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
