/*
 * Turns the HTTP response of an UpdateFunctionUrlConfig call into either an
 * UpdateFunctionUrlConfigResponse or a thrown exception. A non-success status goes to
 * throwUpdateFunctionUrlConfigError, which reads the error body, picks an exception by error code
 * and throws it. A success reads the whole body and passes the bytes to
 * deserializeUpdateFunctionUrlConfigOperationBody, which fills a response builder field by field
 * from the JSON object.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lambda.model.FunctionUrlAuthType
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.UpdateFunctionUrlConfigResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class UpdateFunctionUrlConfigOperationDeserializer : HttpDeserialize<UpdateFunctionUrlConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateFunctionUrlConfigResponse {
        if (!response.status.isSuccess()) {
            // The error function returns Nothing, so a non-success response never reaches the
            // builder below.
            throwUpdateFunctionUrlConfigError(context, response)
        }

        val builder = UpdateFunctionUrlConfigResponse.Builder()
        // If readAll yields null, the body step is skipped and build() returns a response with
        // every field unset.
        response.body.readAll()?.let { deserializeUpdateFunctionUrlConfigOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwUpdateFunctionUrlConfigError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been consumed into payload, so the per-code deserializers and the
    // metadata get wrappedResponse, built from that payload, instead of the original response.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed as restJson1 becomes a generic LambdaException that
        // keeps the parse failure as its cause, with null error details.
        val parseException = LambdaException("Failed to parse response as 'restJson1' error", ex)
        parseException.setAseErrorMetadata(wrappedResponse, null)
        throw parseException
    }

    // Map the modeled error code to its specific exception type
    val ex = when (errorDetails.code) {
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LambdaException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, including the generic fallback for
    // codes not listed above.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateFunctionUrlConfigOperationBody(builder: UpdateFunctionUrlConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AuthType"))
    val CORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Cors"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTime"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val FUNCTIONURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionUrl"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedTime"))
    // The object descriptor assigns each field the index that findNextFieldIndex reports, so the
    // when branches below match fields by index rather than by their order in the JSON.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHTYPE_DESCRIPTOR)
        field(CORS_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(FUNCTIONURL_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A missing or null AuthType leaves authType null; otherwise the string is mapped
                // through FunctionUrlAuthType.fromValue.
                AUTHTYPE_DESCRIPTOR.index -> builder.authType = deserializeString()?.let { FunctionUrlAuthType.fromValue(it) }
                // The nested Cors object is read by deserializeCorsDocument using the same
                // deserializer instance as this loop.
                CORS_DESCRIPTOR.index -> builder.cors = deserializeCorsDocument(deserializer)
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeString()
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                FUNCTIONURL_DESCRIPTOR.index -> builder.functionUrl = deserializeString()
                // A field that appears twice is assigned twice, so its last value is the one kept.
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = deserializeString()
                // A null index means no fields remain in the object, which is the only way out of
                // the loop.
                null -> break@loop
                // Unknown fields are skipped
                else -> skipValue()
            }
        }
    }
}
