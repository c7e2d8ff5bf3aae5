/*
 * Decodes the outcome of a GetDurableExecution HTTP call. One function turns a failed response
 * into a thrown typed exception, and the other fills a GetDurableExecutionResponse builder from a
 * JSON success body. The error path reads the restJson1 error code from the headers and payload.
 * It then hands the same buffered payload to a per-code exception deserializer and attaches AWS
 * error metadata to the result. The body path walks the top-level JSON object once, copying each
 * known key into the builder and passing nested structures to their own document deserializers on
 * the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ExecutionStatus
import aws.sdk.kotlin.services.lambda.model.GetDurableExecutionResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Returns Nothing because every path ends in a throw, either the parse failure or the mapped
 * service exception, so a caller can use it as a terminating branch.
 */
internal fun throwGetDurableExecutionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body has already been read into payload, so the response is rewrapped with those bytes
    // and the call copied, letting the per-code deserializers and the metadata step read the body
    // again.
    val wrappedResponse: HttpResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val details = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, a generic LambdaException carrying the
        // cause is thrown with null details, so no code or message from the body is attached.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // A code that is not listed, or a missing code, becomes a plain LambdaException carrying
    // whatever message was parsed.
    val e = when (details.code) {
        "KMSInvalidStateException" -> KmsInvalidStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSAccessDeniedException" -> KmsAccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSDisabledException" -> KmsDisabledExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSNotFoundException" -> KmsNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(details.message)
    }

    // Metadata is attached after construction for both typed and fallback exceptions, so each
    // thrown error carries the wrapped response and the parsed details.
    setAseErrorMetadata(e, wrappedResponse, details)
    throw e
}

internal fun deserializeGetDurableExecutionOperationBody(
    builder: GetDurableExecutionResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val DURABLECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DurableConfig"))
    val DURABLEEXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DurableExecutionArn"))
    val DURABLEEXECUTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DurableExecutionName"))
    val ENDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTimestamp"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val EXECUTIONDATAINCLUDED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ExecutionDataIncluded"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val INPUTPAYLOAD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InputPayload"))
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Result"))
    val STARTTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTimestamp"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val TRACEHEADER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TraceHeader"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))
    // The descriptors are rebuilt on every call, and each field's index comes from its position in
    // this builder, which is what findNextFieldIndex is matched against below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DURABLECONFIG_DESCRIPTOR)
        field(DURABLEEXECUTIONARN_DESCRIPTOR)
        field(DURABLEEXECUTIONNAME_DESCRIPTOR)
        field(ENDTIMESTAMP_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(EXECUTIONDATAINCLUDED_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(INPUTPAYLOAD_DESCRIPTOR)
        field(RESULT_DESCRIPTOR)
        field(STARTTIMESTAMP_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TRACEHEADER_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read until findNextFieldIndex returns null at the end of the object. Keys
        // absent from the payload leave their builder properties untouched, unknown keys are
        // skipped, and a repeated key overwrites the earlier value.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // Nested structures are read by passing the same deserializer, so the nested
                // reader consumes that object's tokens and the loop resumes at the next key.
                DURABLECONFIG_DESCRIPTOR.index -> builder.durableConfig = deserializeDurableConfigDocument(deserializer)
                DURABLEEXECUTIONARN_DESCRIPTOR.index -> builder.durableExecutionArn = deserializeString()
                DURABLEEXECUTIONNAME_DESCRIPTOR.index -> builder.durableExecutionName = deserializeString()
                // Timestamps are JSON numbers of seconds since the Unix epoch, so a value of 90
                // maps to one and a half minutes after the epoch.
                ENDTIMESTAMP_DESCRIPTOR.index -> builder.endTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ERROR_DESCRIPTOR.index -> builder.error = deserializeErrorObjectDocument(deserializer)
                EXECUTIONDATAINCLUDED_DESCRIPTOR.index -> builder.executionDataIncluded = deserializeBoolean()
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                INPUTPAYLOAD_DESCRIPTOR.index -> builder.inputPayload = deserializeString()
                RESULT_DESCRIPTOR.index -> builder.result = deserializeString()
                STARTTIMESTAMP_DESCRIPTOR.index -> builder.startTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Status arrives as a plain string and is converted through
                // ExecutionStatus.fromValue rather than read as a typed enum.
                STATUS_DESCRIPTOR.index -> builder.status = ExecutionStatus.fromValue(deserializeString())
                TRACEHEADER_DESCRIPTOR.index -> builder.traceHeader = deserializeTraceHeaderDocument(deserializer)
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
