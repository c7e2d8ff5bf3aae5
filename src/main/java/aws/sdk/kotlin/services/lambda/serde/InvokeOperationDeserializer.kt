/*
 * Turns the HTTP reply of a Lambda Invoke call into an InvokeResponse, or throws a typed exception
 * when the status is not a success. On success the result is built from four response headers, the
 * raw payload bytes and the numeric status code. On failure, throwInvokeError parses the restJson1
 * error body to get an error code, picks the exception deserializer that matches that code,
 * attaches service error metadata and throws.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvokeResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvokeOperationDeserializer : HttpDeserializer.NonStreaming<InvokeResponse> {
    /**
     * Non-success statuses never reach the builder, because throwInvokeError returns Nothing. A
     * successful reply is mapped without parsing the payload, which is stored as given and may be
     * null.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvokeResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwInvokeError(context, call, payload)
        }

        val builder = InvokeResponse.Builder()
        // A header lookup yields null when the header is absent, so that field stays unset instead
        // of failing.
        builder.durableExecutionArn = response.headers["X-Amz-Durable-Execution-Arn"]
        builder.executedVersion = response.headers["X-Amz-Executed-Version"]
        builder.functionError = response.headers["X-Amz-Function-Error"]
        builder.logResult = response.headers["X-Amz-Log-Result"]
        // The payload bytes are kept unparsed, and a null payload passes straight through.
        builder.payload = payload
        // The HTTP status itself, for example 200, becomes statusCode, so callers can see which
        // success code came back.
        builder.statusCode = response.status.value
        // Runs after every field is assigned, so it sees the complete builder state just before
        // build().
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws, whether or not the error body can be parsed.
 */
private fun throwInvokeError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rebuilds the response around the payload bytes and puts it in a copied call. Each
    // code-specific deserializer and the metadata step then read the body from these bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the body can't be parsed as a restJson1 error, the result is a generic LambdaException
    // that wraps the parse failure. Metadata is still set on it, with null error details because
    // none were parsed.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The code is matched exactly and is case-sensitive. Wire names can differ in case from the
    // class names: for example, "EC2ThrottledException" goes to Ec2ThrottledExceptionDeserializer.
    // An unknown or null code falls through to else and yields a plain LambdaException that
    // carries the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidSecurityGroupIDException" -> InvalidSecurityGroupIdExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "S3FilesMountConnectivityException" -> S3FilesMountConnectivityExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestContentException" -> InvalidRequestContentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotReadyException" -> ResourceNotReadyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "S3FilesMountFailureException" -> S3FilesMountFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "SnapStartException" -> SnapStartExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "SubnetIPAddressLimitReachedException" -> SubnetIpAddressLimitReachedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidSubnetIDException" -> InvalidSubnetIdExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ENILimitReachedException" -> EniLimitReachedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "CodeArtifactUserFailedException" -> CodeArtifactUserFailedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EC2ThrottledException" -> Ec2ThrottledExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRuntimeException" -> InvalidRuntimeExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "SnapStartTimeoutException" -> SnapStartTimeoutExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "DurableExecutionAlreadyStartedException" -> DurableExecutionAlreadyStartedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "SerializedRequestEntityTooLargeException" -> SerializedRequestEntityTooLargeExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "RequestTooLargeException" -> RequestTooLargeExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "CodeArtifactUserDeletedException" -> CodeArtifactUserDeletedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EC2AccessDeniedException" -> Ec2AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EC2UnexpectedException" -> Ec2UnexpectedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ENINotReadyException" -> EniNotReadyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ModeNotSupportedException" -> ModeNotSupportedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "CodeArtifactUserPendingException" -> CodeArtifactUserPendingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "SnapStartRegenerationFailureException" -> SnapStartRegenerationFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EFSMountFailureException" -> EfsMountFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EFSMountTimeoutException" -> EfsMountTimeoutExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "RecursiveInvocationException" -> RecursiveInvocationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "SnapStartNotReadyException" -> SnapStartNotReadyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EFSIOException" -> EfsioExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSAccessDeniedException" -> KmsAccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NoPublishedVersionException" -> NoPublishedVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSNotFoundException" -> KmsNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSDisabledException" -> KmsDisabledExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "S3FilesMountTimeoutException" -> S3FilesMountTimeoutExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSInvalidStateException" -> KmsInvalidStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EFSMountConnectivityException" -> EfsMountConnectivityExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnsupportedMediaTypeException" -> UnsupportedMediaTypeExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidZipFileException" -> InvalidZipFileExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen, including the fallback, from the wrapped
    // response and the parsed details before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
