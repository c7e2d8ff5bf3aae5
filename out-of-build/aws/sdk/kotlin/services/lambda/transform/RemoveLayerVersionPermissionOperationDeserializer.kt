/*
 * Turns a failed RemoveLayerVersionPermission HTTP response into a thrown exception. The whole
 * body is read once, parsed as a restJson1 error to get a code and message, and the code picks a
 * modeled exception deserializer, with a plain LambdaException for any other code. Error metadata
 * from the buffered response is attached on every path, including when the error cannot be parsed.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Declared to return Nothing, so every path ends in a throw and callers may treat the call as
 * terminal.
 */
suspend fun throwRemoveLayerVersionPermissionError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // the body has been consumed, so the error deserializers get a copy of the call that carries the payload
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // Parsing uses the original headers with the buffered payload; if it throws, the catch
        // below wraps the cause.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // For example, code "TooManyRequestsException" has its deserializer re-read the wrapped call,
    // while an unmatched code such as "Foo" yields a LambdaException carrying only the parsed
    // message.
    val exception = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall)
        
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall)
        
        "PreconditionFailedException" -> PreconditionFailedExceptionDeserializer().deserialize(context, wrappedCall)
        
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall)
        
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        
        else -> LambdaException(errorDetails.message)
    }
    // Metadata is set after the choice, so unknown codes get the same details as modeled ones.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
