/*
 * Turns the HTTP response of a Lambda CreateFunctionUrlConfig call into a
 * CreateFunctionUrlConfigResponse, or throws. The deserializer class checks the status first: a
 * non-success status goes to throwCreateFunctionUrlConfigError, which never returns. Otherwise the
 * whole body is read and passed to deserializeCreateFunctionUrlConfigOperationBody, which fills
 * the response builder field by field from JSON.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.CreateFunctionUrlConfigResponse
import aws.sdk.kotlin.services.lambda.model.FunctionUrlAuthType
import aws.sdk.kotlin.services.lambda.model.InvokeMode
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

class CreateFunctionUrlConfigOperationDeserializer : HttpDeserialize<CreateFunctionUrlConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateFunctionUrlConfigResponse {
        val response = call.response
        // The error function returns Nothing, so the code below runs only for success statuses.
        if (!response.status.isSuccess()) throwCreateFunctionUrlConfigError(context, call)
        val builder = CreateFunctionUrlConfigResponse.Builder()
        val payload = response.body.readAll()
        // A missing body skips parsing, and the builder still goes through correctErrors and build
        // with whatever it holds.
        if (payload != null) {
            deserializeCreateFunctionUrlConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwCreateFunctionUrlConfigError(context: ExecutionContext, call: HttpCall): Nothing {
    // Reading the body consumes it, so the bytes are wrapped back into a copied response and call
    // so the error-specific deserializers can read the same payload again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // try to determine the shape id
    val errorDetails = try {
        // The error code is taken from the response headers and the payload together.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error cannot be parsed, a generic LambdaException is thrown with response
        // metadata but no error details, since none were parsed.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // Known codes get their typed exception, and any other code falls back to a LambdaException
    // carrying the service's message.
    val exception = when(errorDetails.code) {
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> LambdaException(errorDetails.message)
    }

    // Response and error details are attached to whichever exception was chosen, including the
    // fallback.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeCreateFunctionUrlConfigOperationBody(builder: CreateFunctionUrlConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are built on each call, and the when below matches on each one's index
    // within OBJ_DESCRIPTOR.
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AuthType"))
    val CORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Cors"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTime"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val FUNCTIONURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionUrl"))
    val INVOKEMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("InvokeMode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHTYPE_DESCRIPTOR)
        field(CORS_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(FUNCTIONURL_DESCRIPTOR)
        field(INVOKEMODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order, and the loop ends only when findNextFieldIndex returns
        // null at the end of the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Enum fields are read as strings and converted with fromValue.
                AUTHTYPE_DESCRIPTOR.index -> builder.authType = FunctionUrlAuthType.fromValue(deserializeString())
                // Cors is a nested object, so it is read through the same deserializer by its own
                // helper.
                CORS_DESCRIPTOR.index -> builder.cors = deserializeCorsDocument(deserializer)
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeString()
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                FUNCTIONURL_DESCRIPTOR.index -> builder.functionUrl = deserializeString()
                INVOKEMODE_DESCRIPTOR.index -> builder.invokeMode = InvokeMode.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
