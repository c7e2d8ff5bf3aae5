/*
 * Turns the HTTP reply to an alias delete into a result or a thrown error. A success status yields
 * an empty DeleteAliasResponse, because no body field is read. Any other status goes to
 * throwDeleteAliasError, which reads the restJson1 error code and message, picks a typed exception
 * deserializer by code, attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeleteAliasResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAliasOperationDeserializer : HttpDeserializer.NonStreaming<DeleteAliasResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteAliasResponse {
        // throwDeleteAliasError returns Nothing, so a failed status never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) throwDeleteAliasError(context, call, payload)

        val builder = DeleteAliasResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteAliasError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is already held as bytes. Wrapping it back into the response gives the typed
    // deserializers and the metadata a body they can read again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself cannot be parsed, this throws a generic LambdaException with
    // the parse failure as its cause, and no code-based mapping happens.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // Any code not listed, such as "AccessDeniedException", falls back to a plain LambdaException
    // that carries only the parsed message.
    val exception: LambdaException = when (errorDetails.code) {
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        else -> LambdaException(errorDetails.message)
    }

    setAseErrorMetadata(exception, wrappedResponse, errorDetails)

    throw exception
}
