/*
 * Turns the HTTP reply of the layer-version policy call into a GetLayerVersionPolicyResponse or a
 * thrown LambdaException. deserialize checks the status first. On failure,
 * throwGetLayerVersionPolicyError buffers the body, reads its restJson1 error code and picks a
 * typed exception deserializer. On success, the body bytes go to
 * deserializeGetLayerVersionPolicyOperationBody, which fills the builder field by field before
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetLayerVersionPolicyResponse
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
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetLayerVersionPolicyOperationDeserializer : HttpDeserialize<GetLayerVersionPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetLayerVersionPolicyResponse {
        val response = call.response
        // throwGetLayerVersionPolicyError returns Nothing, so a non-success status never reaches
        // the builder below.
        if (!response.status.isSuccess()) throwGetLayerVersionPolicyError(context, call)

        val builder = GetLayerVersionPolicyResponse.Builder()
        // If readAll gives null, parsing is skipped and the builder is built with no fields set.
        response.body.readAll()?.let { deserializeGetLayerVersionPolicyOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetLayerVersionPolicyError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here, and withPayload rebuilds the response around these bytes so the
    // error deserializers below read from payload.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // Bytes that do not parse as a restJson1 error become a generic LambdaException carrying
        // the parse failure as its cause and no error details.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    // For example, the code "TooManyRequestsException" selects that deserializer, while any
    // unlisted code becomes a plain LambdaException with the parsed message; every branch then
    // gets metadata from wrappedResponse and errorDetails.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> LambdaException(errorDetails.message)
    }.apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
    throw ex
}

internal fun deserializeGetLayerVersionPolicyOperationBody(
    builder: GetLayerVersionPolicyResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built on each call, and their indexes are what findNextFieldIndex
    // returns for the matching JSON keys.
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Policy"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RevisionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index ends the object, and unknown keys are skipped so that extra fields do
            // not fail parsing; a repeated key overwrites the earlier value.
            when (findNextFieldIndex()) {
                POLICY_DESCRIPTOR.index -> builder.policy = deserializeString()
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
