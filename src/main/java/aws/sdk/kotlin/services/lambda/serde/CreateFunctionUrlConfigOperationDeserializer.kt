/*
 * Turns a CreateFunctionUrlConfig HTTP response into a CreateFunctionUrlConfigResponse or a thrown
 * exception. The deserializer class sends non-success statuses to
 * throwCreateFunctionUrlConfigError, which always throws. Otherwise it fills a response builder
 * through deserializeCreateFunctionUrlConfigOperationBody before calling correctErrors and build.
 * The body function reads six known keys from the top-level JSON object. AuthType and InvokeMode
 * are converted from strings to enums, Cors goes to its document reader, and the rest stay
 * strings.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateFunctionUrlConfigResponse
import aws.sdk.kotlin.services.lambda.model.FunctionUrlAuthType
import aws.sdk.kotlin.services.lambda.model.InvokeMode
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

class CreateFunctionUrlConfigOperationDeserializer : HttpDeserializer.NonStreaming<CreateFunctionUrlConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateFunctionUrlConfigResponse {
        val response = call.response
        // A non-2xx status never produces a response object, because the throw function returns
        // Nothing.
        if (!response.status.isSuccess()) {
            throwCreateFunctionUrlConfigError(context, call, payload)
        }
        val builder = CreateFunctionUrlConfigResponse.Builder()
        // With no payload, every member stays unset.
        payload?.let { deserializeCreateFunctionUrlConfigOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateFunctionUrlConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Re-attaching the payload lets the chosen exception deserializer and setAseErrorMetadata read
    // the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // if error deserialization fails, wrap whatever happened in a LambdaException
        val e = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Five codes map to typed exceptions built from the wrapped call. Any other code gives a
    // LambdaException carrying the parsed message.
    val exception = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was selected, before it is thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeCreateFunctionUrlConfigOperationBody(builder: CreateFunctionUrlConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AuthType"))
    val CORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Cors"))
    // CreationTime is kept as a string; no timestamp parsing happens in this function.
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTime"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val FUNCTIONURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionUrl"))
    val INVOKEMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("InvokeMode"))
    // Only the keys registered here are recognised by findNextFieldIndex; any others fall to
    // skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHTYPE_DESCRIPTOR)
        field(CORS_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(FUNCTIONURL_DESCRIPTOR)
        field(INVOKEMODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops key by key until findNextFieldIndex returns null at the end of the object. A
        // repeated key overwrites the earlier value in the builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                AUTHTYPE_DESCRIPTOR.index -> builder.authType = FunctionUrlAuthType.fromValue(deserializeString())
                // Cors is a nested object that deserializeCorsDocument consumes whole from the
                // same reader.
                CORS_DESCRIPTOR.index -> builder.cors = deserializeCorsDocument(deserializer)
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeString()
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                FUNCTIONURL_DESCRIPTOR.index -> builder.functionUrl = deserializeString()
                INVOKEMODE_DESCRIPTOR.index -> builder.invokeMode = InvokeMode.fromValue(deserializeString())
                // An unknown key's value is skipped in full, so the next lookup starts at the
                // following key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
