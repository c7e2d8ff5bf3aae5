/*
 * Maps a GetRuntimeManagementConfig HTTP response either to a thrown exception or to a built
 * response. The deserializer class checks the status first and hands any failure to the error
 * function; only a success reaches the body reader and the builder. Error handling parses the code
 * from the headers and payload and dispatches on it to a typed exception, with a generic
 * LambdaException as the fallback. The body reader fills three builder fields from JSON keys,
 * converting UpdateRuntimeOn from its string form.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetRuntimeManagementConfigResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.UpdateRuntimeOn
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

class GetRuntimeManagementConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetRuntimeManagementConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetRuntimeManagementConfigResponse {
        // Any non-success status throws here, because the error function returns Nothing, so the
        // lines below run only for success responses.
        if (!call.response.status.isSuccess()) {
            throwGetRuntimeManagementConfigError(context, call, payload)
        }

        val builder = GetRuntimeManagementConfigResponse.Builder()

        // A null payload skips body parsing entirely, leaving every builder field unset from the
        // body.
        payload?.let { deserializeGetRuntimeManagementConfigOperationBody(builder, it) }

        // Runs on every success path, including the null-payload case, just before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetRuntimeManagementConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rebuilds the response around the already-read payload so the typed error deserializers can
    // read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a parseable restJson1 error becomes a LambdaException carrying the
        // parse failure as its cause, with null error details.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // The codes are distinct strings, so the order of branches does not affect which one matches;
    // unlisted codes fall through to the generic throw.
    when (errorDetails.code) {
        "InvalidParameterValueException" -> throw InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "TooManyRequestsException" -> throw TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ServiceException" -> throw ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }

    throw LambdaException(errorDetails.message)
        .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

internal fun deserializeGetRuntimeManagementConfigOperationBody(builder: GetRuntimeManagementConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val RUNTIMEVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RuntimeVersionArn"))
    // The descriptor marks the field as an enum kind, yet the value is still read with
    // deserializeString below.
    val UPDATERUNTIMEON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UpdateRuntimeOn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONARN_DESCRIPTOR)
        field(RUNTIMEVERSIONARN_DESCRIPTOR)
        field(UPDATERUNTIMEON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Each key is matched to a descriptor index; unknown keys are skipped, and null ends
            // the loop once the object closes.
            when (findNextFieldIndex()) {
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                RUNTIMEVERSIONARN_DESCRIPTOR.index -> builder.runtimeVersionArn = deserializeString()
                // The raw JSON string is converted through UpdateRuntimeOn.fromValue before being
                // stored on the builder.
                UPDATERUNTIMEON_DESCRIPTOR.index -> {builder.updateRuntimeOn = UpdateRuntimeOn.fromValue(deserializeString())}
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
