/*
 * Turns the HTTP response of the UpdateFunctionEventInvokeConfig call into either a response
 * object or a thrown exception. deserialize checks the status first. A non-success status goes to
 * throwUpdateFunctionEventInvokeConfigError, which maps the JSON error code to an exception. A
 * success body is read field by field into a builder by
 * deserializeUpdateFunctionEventInvokeConfigOperationBody, and then the builder is built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.UpdateFunctionEventInvokeConfigResponse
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

class UpdateFunctionEventInvokeConfigOperationDeserializer : HttpDeserializer.NonStreaming<UpdateFunctionEventInvokeConfigResponse> {

    /**
     * A null payload leaves every builder field unset rather than failing, and correctErrors still
     * runs before build.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateFunctionEventInvokeConfigResponse {
        val response = call.response
        // The error function returns Nothing, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) {
            throwUpdateFunctionEventInvokeConfigError(context, call, payload)
        }

        val builder = UpdateFunctionEventInvokeConfigResponse.Builder()
        payload?.let {
            deserializeUpdateFunctionEventInvokeConfigOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. The payload is attached to a copied response so the chosen exception deserializer
 * can read the body again. Error metadata is set on the chosen exception just before it is thrown.
 */
internal fun throwUpdateFunctionEventInvokeConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the body cannot be parsed as a restJson1 error, a LambdaException wrapping the parse
    // failure is thrown instead, with metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // The parsed code selects one of five exception deserializers. Any other code yields a generic
    // LambdaException that carries the parsed message.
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

/**
 * The descriptors only name the JSON keys and their kinds, and incoming keys are matched against
 * them by index.
 */
internal fun deserializeUpdateFunctionEventInvokeConfigOperationBody(builder: UpdateFunctionEventInvokeConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DESTINATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DestinationConfig"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val LASTMODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModified"))
    val MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumEventAgeInSeconds"))
    val MAXIMUMRETRYATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumRetryAttempts"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONCONFIG_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(LASTMODIFIED_DESCRIPTOR)
        field(MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR)
        field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys in whatever order they arrive until findNextFieldIndex returns null. For
        // {"MaximumRetryAttempts": 2, "Extra": 1}, maximumRetryAttempts becomes 2 and the unknown
        // key goes to skipValue, so extra fields do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is read by deserializeDestinationConfigDocument using the same
                // deserializer, which consumes it before the loop continues.
                DESTINATIONCONFIG_DESCRIPTOR.index -> builder.destinationConfig = deserializeDestinationConfigDocument(deserializer)
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                // LastModified is read as a timestamp in epoch seconds.
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR.index -> builder.maximumEventAgeInSeconds = deserializeInt()
                MAXIMUMRETRYATTEMPTS_DESCRIPTOR.index -> builder.maximumRetryAttempts = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
