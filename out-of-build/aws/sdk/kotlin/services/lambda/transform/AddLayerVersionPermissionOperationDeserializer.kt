/*
 * Turns the HTTP response of the AddLayerVersionPermission call into either a filled response
 * builder or a thrown exception. On success the JSON body goes to the body reader, which copies
 * the RevisionId and Statement strings into the builder. On failure the error reader buffers the
 * body and reads the restJson1 error code from headers and payload. It then hands a copy of the
 * call to the matching typed error deserializer, attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.AddLayerVersionPermissionResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwAddLayerVersionPermissionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read fully here and re-attached through withPayload, so the typed deserializers
    // below, which receive wrappedCall, read these same bytes rather than the original body.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, a generic LambdaException is thrown with
        // the parse failure as its cause, and metadata is set with null details because no code or
        // message is known.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // A code not listed here, such as a hypothetical "FooException", falls to the else branch and
    // becomes a plain LambdaException carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "PolicyLengthExceededException" -> PolicyLengthExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall)
        "PreconditionFailedException" -> PreconditionFailedExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> LambdaException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Fills the builder from a successful response body; a field missing from the JSON leaves the
 * builder's value as it was.
 */
internal fun deserializeAddLayerVersionPermissionOperationBody(builder: AddLayerVersionPermissionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RevisionId"))
    val STATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Statement"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REVISIONID_DESCRIPTOR)
        field(STATEMENT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has no more fields and ends the loop; any key other
            // than RevisionId or Statement has its value skipped and discarded.
            when(findNextFieldIndex()) {
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                STATEMENT_DESCRIPTOR.index -> builder.statement = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
