/*
 * Converts the HTTP response of a get-function-concurrency call into a
 * GetFunctionConcurrencyResponse, or throws. deserialize routes a non-success status to
 * throwGetFunctionConcurrencyError, which always throws. On success, a non-null payload is read by
 * deserializeGetFunctionConcurrencyOperationBody into a fresh builder, which is then corrected and
 * built. The error helper parses the restJson1 error code, maps four known codes to typed
 * exception deserializers and everything else to a generic LambdaException, attaching metadata in
 * both cases.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetFunctionConcurrencyResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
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

class GetFunctionConcurrencyOperationDeserializer : HttpDeserializer.NonStreaming<GetFunctionConcurrencyResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetFunctionConcurrencyResponse {
        val response = call.response
        // Failures never reach the builder, since the helper called here cannot return normally.
        if (!response.status.isSuccess()) {
            throwGetFunctionConcurrencyError(context, call, payload)
        }

        val builder = GetFunctionConcurrencyResponse.Builder()
        // Only ReservedConcurrentExecutions is read from the body. With a null payload it stays
        // unset on the built response.
        if (payload != null) {
            deserializeGetFunctionConcurrencyOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns normally. The code list here is shorter than the one for the code-signing-config
 * call, so a CodeSigningConfigNotFoundException code would land in the generic else branch.
 */
private fun throwGetFunctionConcurrencyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The code is read from the original headers and payload, while the typed deserializers
        // receive the wrapped call built above.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    val exception = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

private fun deserializeGetFunctionConcurrencyOperationBody(builder: GetFunctionConcurrencyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val RESERVEDCONCURRENTEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ReservedConcurrentExecutions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESERVEDCONCURRENTEXECUTIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                // Read as an Int to match the Integer kind of its descriptor. For a body
                // {"ReservedConcurrentExecutions": 100, "Other": 1} the builder gets 100 and the
                // unknown key is skipped.
                RESERVEDCONCURRENTEXECUTIONS_DESCRIPTOR.index -> builder.reservedConcurrentExecutions = deserializeInt()
                null -> break
                else -> skipValue()
            }
        }
    }
}
