/*
 * Reads the HTTP result of GetFunctionRecursionConfig into a response object, or throws when the
 * status is not a success. On failure, throwGetFunctionRecursionConfigError parses the restJson1
 * error envelope, maps four known codes to specific exceptions and falls back to a generic
 * LambdaException. On success, a fresh builder is filled from the JSON body if one is present,
 * then corrected and built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetFunctionRecursionConfigResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.RecursiveLoop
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

class GetFunctionRecursionConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetFunctionRecursionConfigResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): GetFunctionRecursionConfigResponse {
        // The throw helper returns Nothing, so on a non-success status none of the builder code
        // below runs.
        if (!call.response.status.isSuccess()) {
            throwGetFunctionRecursionConfigError(
                context,
                call,
                payload
            )
        }

        val builder = GetFunctionRecursionConfigResponse.Builder()

        // With a null payload no fields are set, and an empty response is still corrected and
        // built.
        if (payload != null) {
            deserializeGetFunctionRecursionConfigOperationBody(builder, payload)
        }

        // correctErrors runs after the body has been read and before build(), so it sees every
        // field that the body set.
        builder.correctErrors()

        return builder.build()
    }
}

/**
 * Every path throws; each one attaches error metadata from the payload-wrapped response before
 * throwing.
 */
internal fun throwGetFunctionRecursionConfigError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A parse failure of the envelope becomes a LambdaException that keeps the original exception
    // as its cause, with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseException = LambdaException(message = "Failed to parse response as 'restJson1' error", cause = ex)
        setAseErrorMetadata(baseException, wrappedCall.response, null)
        throw baseException
    }
    // Only these four code strings get specific exception types; any other code, or a missing one,
    // falls through to the generic exception below.
    when (errorDetails.code) {
        "ServiceException" -> {
            val baseException =
                ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
            throw baseException
        }
        "InvalidParameterValueException" -> {
            val baseException =
                InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
            throw baseException
        }
        "TooManyRequestsException" -> {
            val baseException =
                TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
            throw baseException
        }
        "ResourceNotFoundException" -> {
            val baseException =
                ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
            throw baseException
        }

    }
    // The generic fallback carries only the envelope message.
    val baseException = LambdaException(message = errorDetails.message)
    setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}

/**
 * Fills the builder in place; only RecursiveLoop is recognised, and every other key is skipped.
 */
internal fun deserializeGetFunctionRecursionConfigOperationBody(
    builder: GetFunctionRecursionConfigResponse.Builder,
    payload: ByteArray
) {
    val deserializer = JsonDeserializer(payload)

    val RECURSIVELOOP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("RecursiveLoop"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RECURSIVELOOP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Iteration stops when findNextFieldIndex returns null at the end of the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string is converted to a RecursiveLoop through fromValue; a repeated key
                // overwrites the earlier value.
                RECURSIVELOOP_DESCRIPTOR.index -> builder.recursiveLoop = RecursiveLoop.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
