/*
 * Turns the HTTP response of a streaming Lambda invoke into either a response object with an event
 * stream that is decoded lazily, or a thrown exception. The class's deserialize checks the status
 * first. A failure status goes to throwInvokeWithResponseStreamError, which never returns. On
 * success it reads two headers, hands the body to deserializeInvokeWithResponseStreamOperationBody
 * and records the status code. The body function wraps the byte channel in a frame decoder and
 * maps each message to an event, so frame decoding and stream errors surface only while the caller
 * collects the flow.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvokeResponseStreamUpdate
import aws.sdk.kotlin.services.lambda.model.InvokeWithResponseStreamResponse
import aws.sdk.kotlin.services.lambda.model.InvokeWithResponseStreamResponseEvent
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.eventstream.Message
import aws.smithy.kotlin.runtime.awsprotocol.eventstream.MessageType
import aws.smithy.kotlin.runtime.awsprotocol.eventstream.decodeFrames
import aws.smithy.kotlin.runtime.awsprotocol.eventstream.type
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.toSdkByteReadChannel
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.flow.map

/**
 * Streaming deserializer, so the response body is left open as a channel rather than being read in
 * full before deserialize runs.
 */
internal class InvokeWithResponseStreamOperationDeserializer : HttpDeserializer.Streaming<InvokeWithResponseStreamResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): InvokeWithResponseStreamResponse {
        val response = call.response
        // A non-success status leaves deserialize here, because the error function's return type
        // is Nothing and it always throws.
        if (!response.status.isSuccess()) throwInvokeWithResponseStreamError(context, call, call.response.body.toSdkByteReadChannel(call))
        val builder = InvokeWithResponseStreamResponse.Builder()

        // Both headers are optional: when one is absent, the matching builder property is left as
        // the builder default.
        response.headers["X-Amz-Executed-Version"]?.let { builder.executedVersion = it }
        response.headers["Content-Type"]?.let { builder.responseStreamContentType = it }

        // Only sets up the event flow and does not drain the body, so this call returns before any
        // event has arrived.
        deserializeInvokeWithResponseStreamOperationBody(builder, call)

        // The status code is copied after the body step, so a 200 response yields statusCode 200
        // next to the not-yet-collected stream.
        builder.statusCode = response.status.value

        // Runs on the builder just before build, after every field above has been filled in.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Builds the most specific exception it can for a failed response and throws it; its return type
 * is Nothing, so it never returns normally.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
private fun throwInvokeWithResponseStreamError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The per-error deserializers get a copy of the call whose response is rebuilt around the
    // given payload, along with the payload itself.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // The restJson1 error envelope is parsed from the headers and payload to get an error code and
    // message.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the envelope cannot be parsed, a generic LambdaException is thrown with the parse
        // failure as its cause, and its metadata is set with null error details.
        val e = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // The parsed code picks the exception type. For example, code "TooManyRequestsException" goes
    // to its own deserializer. A code that matches no branch, or a null code, falls through to
    // else and yields a plain LambdaException carrying only the parsed message.
    val e = when (errorDetails.code) {
            "EC2ThrottledException" -> Ec2ThrottledExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "SnapStartRegenerationFailureException" -> SnapStartRegenerationFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "InvalidSecurityGroupIDException" -> InvalidSecurityGroupIdExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "InvalidRuntimeException" -> InvalidRuntimeExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "EC2AccessDeniedException" -> Ec2AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "KMSInvalidStateException" -> KmsInvalidStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "InvalidZipFileException" -> InvalidZipFileExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "KMSAccessDeniedException" -> KmsAccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "RecursiveInvocationException" -> RecursiveInvocationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "S3FilesMountConnectivityException" -> S3FilesMountConnectivityExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "InvalidSubnetIDException" -> InvalidSubnetIdExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "KMSDisabledException" -> KmsDisabledExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "SubnetIPAddressLimitReachedException" -> SubnetIpAddressLimitReachedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "SnapStartNotReadyException" -> SnapStartNotReadyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "InvalidRequestContentException" -> InvalidRequestContentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "ENILimitReachedException" -> EniLimitReachedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "EFSMountFailureException" -> EfsMountFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "EFSMountTimeoutException" -> EfsMountTimeoutExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "UnsupportedMediaTypeException" -> UnsupportedMediaTypeExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "RequestTooLargeException" -> RequestTooLargeExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "NoPublishedVersionException" -> NoPublishedVersionExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "SnapStartTimeoutException" -> SnapStartTimeoutExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "SnapStartException" -> SnapStartExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "EC2UnexpectedException" -> Ec2UnexpectedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "EFSIOException" -> EfsioExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "EFSMountConnectivityException" -> EfsMountConnectivityExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "ResourceNotReadyException" -> ResourceNotReadyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "SerializedRequestEntityTooLargeException" -> SerializedRequestEntityTooLargeExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "KMSNotFoundException" -> KmsNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "S3FilesMountFailureException" -> S3FilesMountFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        
            "S3FilesMountTimeoutException" -> S3FilesMountTimeoutExceptionDeserializer().deserialize(context, wrappedCall, payload)
            else -> LambdaException(errorDetails.message)
        }
    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen, including the fallback.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Sets builder.eventStream to a flow of typed events built from the response body. When the body
 * yields no channel, it returns early and eventStream stays unset.
 */
internal suspend fun deserializeInvokeWithResponseStreamOperationBody(builder: InvokeWithResponseStreamResponse.Builder, call: HttpCall) {
    val eventStreamPayloadBytes = call.response.body.toSdkByteReadChannel(call)
        ?: return

    // decodeFrames turns the raw byte channel into a flow of event stream messages, one per frame.
    val eventMessageDecoder = decodeFrames(eventStreamPayloadBytes)

    // Flow.map is lazy, so each message is translated only as it is collected. An event whose
    // shapeType is unknown becomes SdkUnknown and the stream goes on. Exception, Error and
    // unrecognized message types instead throw inside the collector, which ends the flow at that
    // message.
    builder.eventStream = eventMessageDecoder.map<Message, InvokeWithResponseStreamResponseEvent> { message ->
        when (val messageType = message.type()) {
            is MessageType.Event -> when (messageType.shapeType) {
                "PayloadChunk" -> InvokeWithResponseStreamResponseEvent.PayloadChunk(InvokeResponseStreamUpdate {
                    // A PayloadChunk event passes the frame's payload bytes into the update as
                    // they are, with no parsing, while InvokeComplete payloads go through their
                    // own deserializer.
                    payload= message.payload
                })
                "InvokeComplete" -> InvokeWithResponseStreamResponseEvent.InvokeComplete(deserializeInvokeWithResponseStreamCompleteEventPayload(message.payload))
                else -> InvokeWithResponseStreamResponseEvent.SdkUnknown
            }
            is MessageType.Exception -> throw LambdaException("error processing event stream, unrecognized errorType: ${messageType.shapeType}")
            is MessageType.Error -> throw LambdaException("error processing event stream: errorCode=${messageType.errorCode}; message=${messageType.message}")
            is MessageType.SdkUnknown -> throw ClientException("unrecognized event stream message `:message-type`: ${messageType.messageType}")
        }
    }
}
