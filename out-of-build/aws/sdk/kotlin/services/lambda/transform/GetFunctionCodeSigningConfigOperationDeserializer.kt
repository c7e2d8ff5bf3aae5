/*
 * Turns the HTTP reply of the get-function-code-signing-config call into a response object or a
 * thrown LambdaException. On a success status, deserialize reads the whole body and fills a
 * builder from the JSON fields CodeSigningConfigArn and FunctionName, skipping any others, then
 * runs correctErrors before build. On any other status, the error function buffers the body, reads
 * its restJson1 error code, hands the call to the matching exception deserializer, attaches error
 * metadata and throws.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetFunctionCodeSigningConfigResponse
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

public class GetFunctionCodeSigningConfigOperationDeserializer : HttpDeserialize<GetFunctionCodeSigningConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetFunctionCodeSigningConfigResponse {
        // The error function returns Nothing, so the code below runs only for a success status.
        if (!call.response.status.isSuccess()) throwGetFunctionCodeSigningConfigError(context, call)
        val builder = GetFunctionCodeSigningConfigResponse.Builder()
        val payload = call.response.body.readAll()
        // With a null body no field is parsed, and the builder keeps its defaults.
        if (payload != null) deserializeGetFunctionCodeSigningConfigOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetFunctionCodeSigningConfigError(context: ExecutionContext, call: HttpCall): Nothing {
    // Read the whole error payload so it can be parsed and re-attached to the response
    val payload = call.response.body.readAll()

    // The body has already been read here, so the copied call carries the buffered payload for the
    // per-code deserializers below to read again.
    val response = call.response.withPayload(payload)
    val updatedCall = call.copy(response = response)

    // If the body cannot be parsed as an error, a generic LambdaException is thrown with the parse
    // failure as its cause and metadata without error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        val ex = LambdaException("Failed to parse response as 'restJson1' error", err)
        setAseErrorMetadata(ex, response, errorDetails = null)
        throw ex
    }

    // Codes not listed fall back to a plain LambdaException that carries only the parsed message.
    val ex: LambdaException = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, updatedCall)
        "InvalidParameterValueException" ->
            InvalidParameterValueExceptionDeserializer().deserialize(context, updatedCall)
        "TooManyRequestsException" ->
            TooManyRequestsExceptionDeserializer().deserialize(context, updatedCall)
        "ResourceNotFoundException" ->
            ResourceNotFoundExceptionDeserializer().deserialize(context, updatedCall)
        else -> LambdaException(errorDetails.message)
    }
    // Metadata from the response and parsed details is set on whichever exception was chosen
    // above.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

internal fun deserializeGetFunctionCodeSigningConfigOperationBody(builder: GetFunctionCodeSigningConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
        // The descriptors are built on every call, and the when below matches on the index each
        // one gets once it is registered in OBJ_DESCRIPTOR.
        val CODESIGNINGCONFIGARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeSigningConfigArn"))
        val FUNCTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionName"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                    field(CODESIGNINGCONFIGARN_DESCRIPTOR)
            field(FUNCTIONNAME_DESCRIPTOR)
            }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the object. Unknown
        // keys are passed over with skipValue, so extra fields in the reply do not stop parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                CODESIGNINGCONFIGARN_DESCRIPTOR.index -> builder.codeSigningConfigArn = deserializeString()
                FUNCTIONNAME_DESCRIPTOR.index -> builder.functionName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
