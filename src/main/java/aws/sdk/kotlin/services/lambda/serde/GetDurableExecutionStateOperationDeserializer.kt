/*
 * Decodes GetDurableExecutionState responses. The deserializer class checks the HTTP status first.
 * A non-success status goes to throwGetDurableExecutionStateError, which maps the restJson1 error
 * code to a typed exception. A success body is parsed by
 * deserializeGetDurableExecutionStateOperationBody into a builder holding a paging marker and a
 * list of operations.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetDurableExecutionStateResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.Operation
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetDurableExecutionStateOperationDeserializer : HttpDeserializer.NonStreaming<GetDurableExecutionStateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDurableExecutionStateResponse {
        val response = call.response
        // The error function never returns, so the code below runs only for success statuses.
        if (!response.status.isSuccess()) throwGetDurableExecutionStateError(context, call, payload)

        val builder = GetDurableExecutionStateResponse.Builder()
        // A null payload skips parsing and leaves every builder property unset.
        payload?.let {
            deserializeGetDurableExecutionStateOperationBody(builder, it)
        }
        // correctErrors runs after parsing and before build, so it sees the final field values.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeGetDurableExecutionStateOperationBody(builder: GetDurableExecutionStateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))
    val OPERATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Operations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTMARKER_DESCRIPTOR)
        field(OPERATIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                // A present Operations array always replaces builder.operations with a new list,
                // even when the array is empty. For example, [] yields an empty list, while an
                // absent key leaves the property unset.
                OPERATIONS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<Operation>()
                    deserializer.deserializeList(OPERATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null elements are rejected rather than skipped. For [op, null], the
                            // first element is added, then the null throws
                            // DeserializationException and the whole response fails.
                            val el0 = if (nextHasValue()) deserializeOperationDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'Operations'.")
                            col0.add(el0)
                        }
                    }
                    builder.operations = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Rewraps the buffered payload so the error deserializers can reread it, parses the restJson1 code
 * and always throws. Only four codes map to typed exceptions here.
 */
internal fun throwGetDurableExecutionStateError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body throws a generic LambdaException with the cause and null
        // details.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // An unknown or missing error code falls back to a plain LambdaException.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    // Metadata is attached before the throw, for typed and fallback exceptions alike.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
