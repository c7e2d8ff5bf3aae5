/*
 * Turns a SendDurableExecutionCallbackHeartbeat HTTP response into an empty response object or a
 * thrown exception. On a success status the builder is built without reading the payload. Any
 * other status hands control to throwSendDurableExecutionCallbackHeartbeatError, which returns
 * Nothing, so deserialize never continues past it. That function parses the restJson1 error and
 * maps its code to one of five modeled exception deserializers. It then throws the result with
 * error metadata attached.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.SendDurableExecutionCallbackHeartbeatResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class SendDurableExecutionCallbackHeartbeatOperationDeserializer : HttpDeserializer.NonStreaming<SendDurableExecutionCallbackHeartbeatResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SendDurableExecutionCallbackHeartbeatResponse {
        val response = call.response
        // The builder below is reached only on a success status.
        if (!response.status.isSuccess()) throwSendDurableExecutionCallbackHeartbeatError(context, call, payload)

        val builder = SendDurableExecutionCallbackHeartbeatResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwSendDurableExecutionCallbackHeartbeatError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // Rebuilds the response around the already-read payload, so the chosen exception deserializer
    // can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(
        response = wrappedResponse
    )
    // An unparseable error body becomes a LambdaException carrying the parse failure as its cause,
    // with metadata from the response only.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // unknown or missing error codes fall back to a generic LambdaException
    val err = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "CallbackTimeoutException" -> CallbackTimeoutExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }

    // Metadata from the parsed details is attached to every chosen exception, including the
    // fallback, just before it is thrown.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}
