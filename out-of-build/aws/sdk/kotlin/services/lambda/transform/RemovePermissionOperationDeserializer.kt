/*
 * Reads the response to RemovePermission. A non-success status goes to throwRemovePermissionError,
 * which buffers the body, parses the restJson1 error code and message, and maps five known codes
 * to their exception deserializers, with a LambdaException for the rest. Metadata from the
 * buffered response is attached before any throw. On success nothing is read from the call and an
 * empty response object is built.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.RemovePermissionResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

suspend fun throwRemovePermissionError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // the body has been consumed, so the error deserializers get a copy of the call that carries the payload
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // A failure to parse the error ends here with a LambdaException that keeps the cause and
        // carries metadata without error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // The codes are distinct strings, so branch order does not change which deserializer runs.
    val exception = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall)
        
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall)
        
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall)
        
        "PreconditionFailedException" -> PreconditionFailedExceptionDeserializer().deserialize(context, wrappedCall)
        
        else -> LambdaException(errorDetails.message)
    }
    // Both modeled and fallback exceptions receive the parsed error details here.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
internal class RemovePermissionOperationDeserializer : HttpDeserialize<RemovePermissionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): RemovePermissionResponse {
        val response = call.response
        // The error function never returns, so only successful statuses reach the builder below.
        if (!response.status.isSuccess()) throwRemovePermissionError(context, call)

        // The success path reads no headers or body; the builder goes through correctErrors before
        // build.
        return RemovePermissionResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
