/*
 * Maps the HTTP reply for deleting a layer version to a DeleteLayerVersionResponse or a thrown
 * exception. A success status gives a response from an empty builder. A failure goes through
 * throwDeleteLayerVersionError, which parses the restJson1 error, selects an exception by error
 * code and attaches metadata before throwing. This dispatch has no ResourceConflictException case,
 * so that code falls through to the generic LambdaException.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeleteLayerVersionResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteLayerVersionOperationDeserializer : HttpDeserializer.NonStreaming<DeleteLayerVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteLayerVersionResponse {
        val response = call.response
        val builder = DeleteLayerVersionResponse.Builder()
        // The error helper returns Nothing and always ends this path by throwing, so build runs
        // only on success.
        if (!response.status.isSuccess()) {
            throwDeleteLayerVersionError(context, call, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwDeleteLayerVersionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The typed deserializers and the final metadata step get this rebuilt call, which carries the
    // payload bytes, rather than the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
