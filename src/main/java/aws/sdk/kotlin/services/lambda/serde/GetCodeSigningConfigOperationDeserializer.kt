/*
 * Converts a GetCodeSigningConfig HTTP response into a GetCodeSigningConfigResponse, or throws.
 * The deserializer class checks the status first: a non-success status goes to
 * throwGetCodeSigningConfigError, which reads the restJson1 error code and throws a matching typed
 * exception. A success status goes to deserializeGetCodeSigningConfigOperationBody, which fills
 * the builder, and the class then corrects and builds the response.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetCodeSigningConfigResponse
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

public class GetCodeSigningConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetCodeSigningConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetCodeSigningConfigResponse {
        // The error function returns Nothing, so the code below only runs for success statuses.
        if (!call.response.status.isSuccess()) throwGetCodeSigningConfigError(context, call, payload)
        val builder = GetCodeSigningConfigResponse.Builder()
        // A null payload skips body parsing, leaving codeSigningConfig unset before correctErrors
        // runs.
        if (payload != null) {
            deserializeGetCodeSigningConfigOperationBody(builder, payload)
        }
        // This runs before build so that the builder gets a chance to adjust fields that are
        // missing.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetCodeSigningConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val output = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = output)

    // If the error envelope itself fails to parse, a generic LambdaException carrying the cause is
    // thrown, and no error details are attached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Only three codes map to typed exceptions here; any other code, such as
    // "TooManyRequestsException", becomes a plain LambdaException with the parsed message.
    val ex = when(errorDetails.code) {
        "ServiceException" -> {
            val err = ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, output, errorDetails)
            err
        }
        "InvalidParameterValueException" -> {
            val err = InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, output, errorDetails)
            err
        }
        "ResourceNotFoundException" -> {
            val err = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, output, errorDetails)
            err
        }
        else -> LambdaException(errorDetails.message).apply { setAseErrorMetadata(this, output, errorDetails) }
    }

    throw ex
}

/**
 * The top-level object has a single known key, whose value is a nested struct read in place by the
 * shared deserializer.
 */
internal fun deserializeGetCodeSigningConfigOperationBody(builder: GetCodeSigningConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val CODESIGNINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodeSigningConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODESIGNINGCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                CODESIGNINGCONFIG_DESCRIPTOR.index -> builder.codeSigningConfig = deserializeCodeSigningConfigDocument(deserializer)
                // The loop stops when no keys remain, and unknown keys are skipped rather than
                // rejected.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
