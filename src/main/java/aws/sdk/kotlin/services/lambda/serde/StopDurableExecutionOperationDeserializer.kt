/*
 * Turns the HTTP response of the StopDurableExecution operation into either a
 * StopDurableExecutionResponse or a thrown LambdaException. deserialize checks the status first
 * and hands failures to throwStopDurableExecutionError, which reads the restJson1 error code and
 * picks a matching exception deserializer. Successful bodies go to
 * deserializeStopDurableExecutionOperationBody, which fills the builder's StopTimestamp before
 * build().
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.StopDurableExecutionResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * HttpDeserializer implementation for the operation
 */
class StopDurableExecutionOperationDeserializer : HttpDeserializer.NonStreaming<StopDurableExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StopDurableExecutionResponse {
        // A failed status never reaches the builder, because the error helper returns Nothing and
        // always throws.
        if (!call.response.status.isSuccess()) {
            throwStopDurableExecutionError(context, call, payload)
        }

        val builder = StopDurableExecutionResponse.Builder()
        // With a null payload no body is parsed, and the response is built with stopTimestamp left
        // unset.
        if (payload != null) {
            deserializeStopDurableExecutionOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

private fun throwStopDurableExecutionError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The exception deserializers and the metadata step below receive this copy of the call, whose
    // response is wrapped with the same payload bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic LambdaException is thrown instead. It carries
    // the parse failure as its cause and has metadata set from the response, but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // The code is matched exactly against known names. For example, "TooManyRequestsException"
    // selects its own deserializer, while any other code yields a plain LambdaException holding
    // the parsed message.
    val err: LambdaException = when (errorDetails.code) {
        "KMSInvalidStateException" -> KmsInvalidStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSAccessDeniedException" -> KmsAccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSDisabledException" -> KmsDisabledExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSNotFoundException" -> KmsNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

private fun deserializeStopDurableExecutionOperationBody(builder: StopDurableExecutionResponse.Builder, payload: ByteArray) {
    val payloadDeserializer = JsonDeserializer(payload)
    val stopTimestampDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StopTimestamp"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(stopTimestampDescriptor)
    }
    payloadDeserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // StopTimestamp is read as epoch seconds, so a value of 1000 becomes the instant
                // 1000 seconds after the epoch.
                stopTimestampDescriptor.index -> builder.stopTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
