/*
 * Turns the HTTP result of a PutPublicAccessBlockConfig call into either a response object or a
 * thrown exception. deserialize checks the status first. On success it fills a builder from the
 * JSON body. On failure it hands off to throwPutPublicAccessBlockConfigError, which parses the
 * error code and picks a matching exception deserializer. The body parser reads the nested config
 * through deserializePublicAccessBlockConfigDocument, using the same JSON deserializer.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.PutPublicAccessBlockConfigResponse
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

class PutPublicAccessBlockConfigOperationDeserializer : HttpDeserializer.NonStreaming<PutPublicAccessBlockConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : PutPublicAccessBlockConfigResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = PutPublicAccessBlockConfigResponse.Builder()
            // A null payload leaves the builder untouched, but correctErrors and build still run,
            // so success without a body still yields a response.
            if (payload != null) {
                deserializePutPublicAccessBlockConfigOperationBody(builder,payload)
            }
            builder.correctErrors()
            return builder.build()
        } else {
            // This function returns Nothing, so the else branch needs no return value.
            throwPutPublicAccessBlockConfigError(context, call, payload)
        }
    }
}

internal fun throwPutPublicAccessBlockConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The per-code deserializers and the metadata step receive wrappedCall, whose response is
    // rebuilt with withPayload(payload), instead of the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a plain LambdaException is thrown with the parse failure
    // as its cause. It still gets metadata from the wrapped response, and null is passed because
    // no error details exist.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).apply {
            setAseErrorMetadata(this, wrappedCall.response, null)
        }
    }
    
    // For example, code "TooManyRequestsException" goes to TooManyRequestsExceptionDeserializer.
    // Any code not listed here, including a null one, falls to a LambdaException carrying the
    // parsed message.
    val ex = when(errorDetails.code) {
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    
    // Metadata is attached after the exception is chosen, so every exception thrown from this
    // point carries the wrapped response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializePutPublicAccessBlockConfigOperationBody(builder: PutPublicAccessBlockConfigResponse.Builder, payload: ByteArray) {
            val deserializer = JsonDeserializer(payload)
                val PUBLICACCESSBLOCKCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PublicAccessBlockConfig"))
                    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                        field(PUBLICACCESSBLOCKCONFIG_DESCRIPTOR)
                    }
                    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                // The loop reads fields until findNextFieldIndex returns null at the end of the
                // object. Keys that match no descriptor are skipped rather than failing the parse.
                loop@while (true) {
                    when (findNextFieldIndex()) {
                        // The nested object is consumed in place from the same deserializer before
                        // the loop looks for the next field.
                        PUBLICACCESSBLOCKCONFIG_DESCRIPTOR.index -> builder.publicAccessBlockConfig = deserializePublicAccessBlockConfigDocument(deserializer)
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }
}
