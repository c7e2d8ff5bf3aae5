/*
 * Turns the HTTP reply for deleting a function URL config into a DeleteFunctionUrlConfigResponse
 * or a thrown exception. On a success status the response comes from an empty builder, since no
 * header or body field is read into it. On any other status, throwDeleteFunctionUrlConfigError
 * parses the restJson1 error body, picks a typed exception by error code, attaches error metadata
 * and throws.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeleteFunctionUrlConfigResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteFunctionUrlConfigOperationDeserializer : HttpDeserializer.NonStreaming<DeleteFunctionUrlConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteFunctionUrlConfigResponse {
        val response = call.response
        val builder = DeleteFunctionUrlConfigResponse.Builder()
        // throwDeleteFunctionUrlConfigError returns Nothing, so the lines after this branch run
        // only for a success status.
        if (!response.status.isSuccess()) {
            throwDeleteFunctionUrlConfigError(context, call, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwDeleteFunctionUrlConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic LambdaException wrapping the parse failure is
    // thrown with null error details, and the code dispatch below never runs.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }
    // Five error codes map to typed exceptions. Any other code, including a null one, becomes a
    // plain LambdaException that carries the parsed message.
    val ex = when (errorDetails.code) {
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
