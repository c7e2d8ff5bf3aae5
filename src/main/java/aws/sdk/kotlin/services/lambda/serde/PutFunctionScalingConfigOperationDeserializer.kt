/*
 * Turns the HTTP response of the PutFunctionScalingConfig call into a response object, or into a
 * thrown exception. deserialize sends any non-success status to
 * throwPutFunctionScalingConfigError, which returns Nothing, so the body reader runs only on
 * success. The body reader walks the JSON but never sets anything on the builder. The returned
 * response therefore holds only what the builder has after correctErrors.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.PutFunctionScalingConfigResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

class PutFunctionScalingConfigOperationDeserializer : HttpDeserializer.NonStreaming<PutFunctionScalingConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutFunctionScalingConfigResponse {
        if (!call.response.status.isSuccess()) throwPutFunctionScalingConfigError(context, call, payload)

        val builder = PutFunctionScalingConfigResponse.Builder()

        // A null payload skips parsing; a present payload is still parsed and must be well-formed
        // even though nothing from it is kept.
        if (payload != null) {
            deserializePutFunctionScalingConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. Maps the restJson1 error code to a modeled exception, as for
 * DeleteProvisionedConcurrencyConfig; any code not listed falls back to a generic LambdaException
 * carrying the server's message.
 */
internal fun throwPutFunctionScalingConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the payload, so each modeled deserializer reads the error body from
    // these same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that is not a readable restJson1 error becomes a LambdaException that wraps the
    // cause, with response metadata but no parsed details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Codes are matched exactly, so the order of these branches does not change which exception is
    // chosen.
    val ex = when (errorDetails.code) {
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }

    // The parsed code and message are attached to the same instance that is then thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * The response has no members, so every key of the body is skipped; the body must still be a
 * JSON object.
 */
internal fun deserializePutFunctionScalingConfigOperationBody(builder: PutFunctionScalingConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // null marks the end of the object and is the only way out of this while(true) loop.
            when (findNextFieldIndex()) {
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
