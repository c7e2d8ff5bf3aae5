/*
 * Reads the response of an UpdateCodeSigningConfig call. The deserializer class checks the HTTP
 * status first. A failure goes to the error function, which never returns. A success fills a
 * response builder from the JSON body, runs its correction step and builds the result. The error
 * function puts the payload back, parses the restJson1 error code, picks one of three modeled
 * exceptions, attaches metadata and throws. The body function reads only the CodeSigningConfig
 * key.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.UpdateCodeSigningConfigResponse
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

internal class UpdateCodeSigningConfigOperationDeserializer : HttpDeserializer.NonStreaming<UpdateCodeSigningConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateCodeSigningConfigResponse {
        val response = call.response
        // throwUpdateCodeSigningConfigError returns Nothing, so on a non-success status the lines
        // below are never reached.
        if (!response.status.isSuccess()) throwUpdateCodeSigningConfigError(context, call, payload)

        val builder = UpdateCodeSigningConfigResponse.Builder()
        // With a null payload the builder stays empty but is still corrected and built, so a
        // success with no body still yields a response.
        if (payload != null) deserializeUpdateCodeSigningConfigOperationBody(builder, payload)
        // correctErrors runs after the body fields are set, so it acts on the parsed values just
        // before build.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. Maps the restJson1 error code to a modeled exception, as for GetCodeSigningConfig;
 * any code not listed falls back to a generic LambdaException carrying the server's message.
 */
internal fun throwUpdateCodeSigningConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copied call so the exception deserializers below read these
    // bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that is not a readable restJson1 error still ends in a LambdaException, with the
    // parse failure as its cause and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Only three codes are mapped here; for example "TooManyRequestsException" has no branch in
    // this function and falls to the generic case.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is set on whichever exception was
    // chosen, modeled or generic.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateCodeSigningConfigOperationBody(builder: UpdateCodeSigningConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CODESIGNINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodeSigningConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODESIGNINGCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label lets break leave the while loop from inside when; it fires once
        // findNextFieldIndex returns null at the end of the object, and any key other than
        // CodeSigningConfig is skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CODESIGNINGCONFIG_DESCRIPTOR.index -> builder.codeSigningConfig = deserializeCodeSigningConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
