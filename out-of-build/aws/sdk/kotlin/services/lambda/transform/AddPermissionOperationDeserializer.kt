/*
 * Turns the HTTP reply of the Lambda AddPermission call into an AddPermissionResponse or a thrown
 * exception. deserialize checks the status first and hands any non-success reply to
 * throwAddPermissionError, which parses the error code and picks a matching exception
 * deserializer. A success body goes to deserializeAddPermissionOperationBody, which fills a
 * builder that is then passed through correctErrors and built. Only the Statement field is read
 * from a success body.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.AddPermissionResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class AddPermissionOperationDeserializer : HttpDeserialize<AddPermissionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): AddPermissionResponse {
        val response = call.response

        if (!response.status.isSuccess()) throwAddPermissionError(context, call)

        val builder = AddPermissionResponse.Builder()

        // When readAll yields null, the builder is left untouched and the response is built with
        // no statement.
        response.body.readAll()?.let { deserializeAddPermissionOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}

/**
 * Returns Nothing because every path ends in a throw. The body is read once, and the per-code
 * deserializers get wrappedCall, whose response carries those same bytes.
 */
private suspend fun throwAddPermissionError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, a generic LambdaException is thrown with the parse
    // failure as its cause and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // A code with no branch here, or a null code, falls back to LambdaException carrying the
    // parsed message.
    val ex = when (errorDetails.code) {
                "PolicyLengthExceededException" -> PolicyLengthExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall)
        "PreconditionFailedException" -> PreconditionFailedExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
                else -> LambdaException(errorDetails.message)
    }

    // Metadata is attached to both the matched exceptions and the fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeAddPermissionOperationBody(builder: AddPermissionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val STATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Statement"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATEMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop. Keys
        // other than Statement are skipped, so extra fields in a reply do not stop parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                STATEMENT_DESCRIPTOR.index -> builder.statement = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
