/*
 * Turns the HTTP reply to a GetCodeSigningConfig call into a GetCodeSigningConfigResponse, or
 * throws a Lambda exception when the status is not a success. On success, deserialize reads the
 * whole body and passes the bytes to deserializeGetCodeSigningConfigOperationBody, which fills the
 * shared builder one JSON field at a time. On failure, throwGetCodeSigningConfigError reads the
 * body once, parses the restJson1 error code and picks an exception deserializer by that code.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetCodeSigningConfigResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

class GetCodeSigningConfigOperationDeserializer : HttpDeserialize<GetCodeSigningConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetCodeSigningConfigResponse {
        // throwGetCodeSigningConfigError returns Nothing, so everything below this check runs only
        // for successful statuses.
        if (!call.response.status.isSuccess()) {
            throwGetCodeSigningConfigError(context, call)
        }

        val builder = GetCodeSigningConfigResponse.Builder()
        val payload = call.response.body.readAll()
        // When there is no body, parsing is skipped and the builder is built with nothing set from
        // the payload.
        if (payload != null) {
            deserializeGetCodeSigningConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetCodeSigningConfigError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll consumes the body, so the response is rebuilt around the bytes already read, and
    // wrappedCall lets each exception deserializer read the payload again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = LambdaException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Known error codes map to their modeled exceptions, and any other code falls back to a
    // LambdaException that carries the parsed message.
    val e = when (errorDetails.code) {
            "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall)
        else -> LambdaException(errorDetails.message)
    }
    // Metadata is attached whichever branch built the exception.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetCodeSigningConfigOperationBody(builder: GetCodeSigningConfigResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call, and CodeSigningConfig is the only field they
    // recognize.
    val CODESIGNINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodeSigningConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { 
        field(CODESIGNINGCONFIG_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
// Fields are read until findNextFieldIndex returns null at the end of the object, and unrecognized
// fields are skipped rather than failing the parse.
loop@     while (true) {
            when (findNextFieldIndex()) {
                CODESIGNINGCONFIG_DESCRIPTOR.index -> builder.codeSigningConfig = deserializeCodeSigningConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
