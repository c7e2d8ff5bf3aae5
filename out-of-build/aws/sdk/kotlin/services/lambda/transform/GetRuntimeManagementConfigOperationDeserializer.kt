/*
 * Turns the HTTP response of a runtime-management-config query into either a
 * GetRuntimeManagementConfigResponse or a thrown LambdaException. deserialize checks the status
 * first and hands any failure to the error function, which reads the body, parses the restJson1
 * error code and picks a per-code exception deserializer before throwing. On success, the body,
 * when present, is parsed by the descriptor-driven loop into a builder. The builder is then
 * corrected and built.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetRuntimeManagementConfigResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.UpdateRuntimeOn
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

public class GetRuntimeManagementConfigOperationDeserializer :
    HttpDeserialize<GetRuntimeManagementConfigResponse> {

    override suspend fun deserialize(
        context: ExecutionContext,
        call: HttpCall
    ): GetRuntimeManagementConfigResponse {
        val response = call.response
        // The error function returns Nothing, so on a non-success status none of the steps below
        // run.
        if (!response.status.isSuccess()) {
            throwGetRuntimeManagementConfigError(context, call)
        }

        val builder = GetRuntimeManagementConfigResponse.Builder()

        // If readAll yields null, the body loop is skipped and the response is built with no
        // fields taken from the body.
        response.body.readAll()?.let { payload ->
            deserializeGetRuntimeManagementConfigOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetRuntimeManagementConfigError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once and rewrapped, so that the per-code deserializers receive a call whose
    // response carries these same bytes.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the bytes cannot be parsed as a restJson1 error, a generic LambdaException wrapping the
    // parse failure is thrown instead, with metadata from the response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // A code not listed here, or a missing code, falls through to a generic LambdaException
    // holding only the parsed message.
    val ex: LambdaException = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> LambdaException(errorDetails.message)
    }

    // Metadata is attached after the branch is chosen, so both the specific and the generic
    // exceptions carry the response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeGetRuntimeManagementConfigOperationBody(builder: GetRuntimeManagementConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val RUNTIMEVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RuntimeVersionArn"))
    val UPDATERUNTIMEON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UpdateRuntimeOn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONARN_DESCRIPTOR)
        field(RUNTIMEVERSIONARN_DESCRIPTOR)
        field(UPDATERUNTIMEON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // findNextFieldIndex returns null when the object ends, which stops the loop; keys
            // outside the three descriptors are skipped, so extra payload fields do not fail
            // parsing.
            when (findNextFieldIndex()) {
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                RUNTIMEVERSIONARN_DESCRIPTOR.index -> builder.runtimeVersionArn = deserializeString()
                // The enum arrives as a JSON string and is mapped by UpdateRuntimeOn.fromValue.
                UPDATERUNTIMEON_DESCRIPTOR.index -> builder.updateRuntimeOn = UpdateRuntimeOn.fromValue(deserializeString())

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
