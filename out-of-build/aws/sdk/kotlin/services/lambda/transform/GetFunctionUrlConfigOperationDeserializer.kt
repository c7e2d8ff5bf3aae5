/*
 * Turns the HTTP response of the Lambda GetFunctionUrlConfig operation into either a thrown
 * exception or fields set on a response builder. On failure, throwGetFunctionUrlConfigError reads
 * the whole body once, parses its restJson1 error code, picks a matching exception deserializer,
 * attaches error metadata and throws. On success, deserializeGetFunctionUrlConfigOperationBody
 * walks the JSON object and copies each recognised field into the caller's builder.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.runtime.http.AwsErrorDetails
import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lambda.model.FunctionUrlAuthType
import aws.sdk.kotlin.services.lambda.model.GetFunctionUrlConfigResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwGetFunctionUrlConfigError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read into memory once, and wrappedResponse carries that same payload so the
    // per-error deserializers below can read it again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, a generic LambdaException is thrown
        // without error details, keeping the parse failure as its cause.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Any code not listed here, including a missing one, falls through to a generic
    // LambdaException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LambdaException(errorDetails.message)
    }
    // The cast throws ClassCastException if the parsed details are not AwsErrorDetails.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails as AwsErrorDetails)
    throw ex
}

internal fun deserializeGetFunctionUrlConfigOperationBody(builder: GetFunctionUrlConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are rebuilt on every call, and registering them in OBJ_DESCRIPTOR gives
    // each one the index that the loop below matches against.
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AuthType"))
    val CORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Cors"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationTime"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val FUNCTIONURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionUrl"))
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModifiedTime"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHTYPE_DESCRIPTOR)
        field(CORS_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(FUNCTIONURL_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object ends, which exits the loop. Unrecognised
        // keys are skipped, so extra fields in the payload do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The raw string is converted with FunctionUrlAuthType.fromValue.
                AUTHTYPE_DESCRIPTOR.index -> builder.authType = deserializeString().let { FunctionUrlAuthType.fromValue(it) }
                // Cors is a nested object, so it is passed to deserializeCorsDocument with the
                // same deserializer, which continues from the current position.
                CORS_DESCRIPTOR.index -> builder.cors = deserializeCorsDocument(deserializer)
                // Both timestamps are stored as plain strings and are not parsed into dates.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeString()
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                FUNCTIONURL_DESCRIPTOR.index -> builder.functionUrl = deserializeString()
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
