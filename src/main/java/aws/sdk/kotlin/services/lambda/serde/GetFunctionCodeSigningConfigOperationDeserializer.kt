/*
 * Turns the HTTP response of a get-function-code-signing-config call into a
 * GetFunctionCodeSigningConfigResponse, or into a thrown exception. deserialize checks the status
 * first. A non-success status goes to throwGetFunctionCodeSigningConfigError, which never returns.
 * A success reads the optional JSON body into a builder through
 * deserializeGetFunctionCodeSigningConfigOperationBody. The error path parses the restJson1 error
 * code from the headers and payload, picks a typed exception deserializer by that code, and
 * attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetFunctionCodeSigningConfigResponse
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

class GetFunctionCodeSigningConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetFunctionCodeSigningConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetFunctionCodeSigningConfigResponse {
        val response = call.response
        // The error helper returns Nothing, so execution continues past this if only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwGetFunctionCodeSigningConfigError(context, call, payload)
        }

        val builder = GetFunctionCodeSigningConfigResponse.Builder()
        // A null payload leaves the builder untouched, but correctErrors and build still run, so
        // an empty success body still yields a response object.
        if (payload != null) {
            deserializeGetFunctionCodeSigningConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. The response is wrapped with the already-read payload and the call is copied
 * around it, so each typed deserializer below receives a call whose body can be read again.
 */
private fun throwGetFunctionCodeSigningConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // The match is on the exact code string. Any code not listed here, for example "AccessDenied",
    // falls back to a plain LambdaException built from the parsed message.
    val exception = when (errorDetails.code) {
        "CodeSigningConfigNotFoundException" -> CodeSigningConfigNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

private fun deserializeGetFunctionCodeSigningConfigOperationBody(builder: GetFunctionCodeSigningConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CODESIGNINGCONFIGARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeSigningConfigArn"))
    val FUNCTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODESIGNINGCONFIGARN_DESCRIPTOR)
        field(FUNCTIONNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // Keys are handled in whatever order the JSON gives them. findNextFieldIndex yields
            // null at the end of the object, which ends the loop, and keys with no matching
            // descriptor are skipped so extra fields do not fail parsing.
            when (findNextFieldIndex()) {
                CODESIGNINGCONFIGARN_DESCRIPTOR.index -> builder.codeSigningConfigArn = deserializeString()
                FUNCTIONNAME_DESCRIPTOR.index -> builder.functionName = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
