/*
 * Turns the HTTP response of the PutFunctionRecursionConfig call into a response object, or into a
 * thrown exception. deserialize checks the status first. Any non-success status goes to
 * throwPutFunctionRecursionConfigError, which returns Nothing, so the body parser runs only on
 * success. On success, deserializePutFunctionRecursionConfigOperationBody fills a builder from the
 * JSON body when one is present, and correctErrors runs before build. The error path reads the
 * restJson1 error code and picks a modeled exception by that code.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.PutFunctionRecursionConfigResponse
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

class PutFunctionRecursionConfigOperationDeserializer : HttpDeserializer.NonStreaming<PutFunctionRecursionConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutFunctionRecursionConfigResponse {
        // The error function never returns, so a failed status never reaches the builder below.
        if (!call.response.status.isSuccess()) throwPutFunctionRecursionConfigError(context, call, payload)

        val builder = PutFunctionRecursionConfigResponse.Builder()

        // A null payload leaves recursiveLoop unset, but correctErrors and build still run on the
        // empty builder.
        if (payload != null) {
            deserializePutFunctionRecursionConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutFunctionRecursionConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the call, so the per-code deserializers and the error
    // metadata read the same bytes that were passed in.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope cannot be parsed, the code throws a generic LambdaException with the
    // parse failure as its cause; its metadata comes from the response but has no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Codes are matched exactly, and any code not listed falls back to a generic LambdaException
    // carrying the server's message.
    val ex = when (errorDetails.code) {
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }

    // Metadata, including the parsed code and message, is attached before the throw, so callers
    // can read it from the exception.
    throw ex.also {
        setAseErrorMetadata(it, wrappedResponse, errorDetails)
    }
}

internal fun deserializePutFunctionRecursionConfigOperationBody(builder: PutFunctionRecursionConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The descriptors are rebuilt on each call, and the serial name must match the JSON key
    // exactly.
    val RECURSIVELOOP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("RecursiveLoop"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RECURSIVELOOP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop; keys
            // outside the descriptor are skipped, so extra members do not fail the parse.
            when (findNextFieldIndex()) {
                // The string is mapped through RecursiveLoop.fromValue; for example,
                // {"RecursiveLoop":"X"} sets recursiveLoop to fromValue("X").
                RECURSIVELOOP_DESCRIPTOR.index -> builder.recursiveLoop = RecursiveLoop.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
