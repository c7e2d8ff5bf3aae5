/*
 * Handles the reply to a capacity provider delete. On success it builds a
 * DeleteCapacityProviderResponse and fills capacityProvider from the JSON body when there is one;
 * any other status goes to throwDeleteCapacityProviderError. That error path reads the restJson1
 * error code and message, maps five known codes to typed exception deserializers, uses a generic
 * LambdaException for any other code, attaches response metadata and always throws. The body
 * reader walks the top-level object once and hands the nested "CapacityProvider" struct to
 * deserializeCapacityProviderDocument.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeleteCapacityProviderResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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

class DeleteCapacityProviderOperationDeserializer : HttpDeserializer.NonStreaming<DeleteCapacityProviderResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteCapacityProviderResponse {
        if (!call.response.status.isSuccess()) throwDeleteCapacityProviderError(context, call, payload)

        val builder = DeleteCapacityProviderResponse.Builder()
        // A null payload leaves capacityProvider unset instead of failing, and correctErrors still
        // runs on the empty builder.
        if (payload != null) {
            deserializeDeleteCapacityProviderOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteCapacityProviderError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // When the body is not a readable error envelope, the exception thrown here gets no
    // ErrorDetails, so its metadata comes only from the response.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    val exception: LambdaException = when (errorDetails.code) {
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        else -> LambdaException(errorDetails.message)
    }

    // Metadata is set after the exception is chosen, so the typed exceptions and the fallback
    // LambdaException all receive it.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)

    throw exception
}

internal fun deserializeDeleteCapacityProviderOperationBody(builder: DeleteCapacityProviderResponse.Builder, payload: ByteArray) {
    // This one reader is passed to deserializeCapacityProviderDocument, which reads the nested
    // object at the current position, so the outer loop resumes at the next key.
    val deserializer = JsonDeserializer(payload)
    val CAPACITYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CapacityProvider"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYPROVIDER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CAPACITYPROVIDER_DESCRIPTOR.index -> builder.capacityProvider = deserializeCapacityProviderDocument(deserializer)
                // findNextFieldIndex gives null at the closing brace. Any other top-level key,
                // such as "Extra", is skipped whole.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
