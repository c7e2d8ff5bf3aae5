/*
 * Turns the HTTP reply of a list-functions-by-code-signing-config call into either a response
 * object or a thrown exception. deserialize checks the status first. On failure it hands off to
 * throwListFunctionsByCodeSigningConfigError, which never returns. On success it fills a response
 * builder from the JSON body through deserializeListFunctionsByCodeSigningConfigOperationBody,
 * then corrects and builds it. The error path parses an error code from the headers and payload,
 * maps three known codes to typed exceptions and falls back to LambdaException for everything
 * else.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListFunctionsByCodeSigningConfigResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Deserializer for ListFunctionsByCodeSigningConfig operation HTTP response
 */
class ListFunctionsByCodeSigningConfigOperationDeserializer :
    HttpDeserializer.NonStreaming<ListFunctionsByCodeSigningConfigResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ListFunctionsByCodeSigningConfigResponse {
        val response = call.response
        // Because the error function returns Nothing, a non-success status never reaches the
        // builder.
        if (!response.status.isSuccess()) {
            throwListFunctionsByCodeSigningConfigError(context, call, payload)
        }

        val builder = ListFunctionsByCodeSigningConfigResponse.Builder()
        // A null payload yields a response with no fields taken from a body.
        if (payload != null) {
            deserializeListFunctionsByCodeSigningConfigOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListFunctionsByCodeSigningConfigError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The copied call carries the already-read payload in its response, so the typed error
    // deserializers and the metadata see the same bytes as payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be parsed, a generic LambdaException is thrown with the
    // parse failure as its cause and no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = LambdaException("Failed to parse response as 'restJson1' error", cause = ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // Any code other than these three, or no code at all, falls through to a plain LambdaException
    // that carries the parsed message.
    if (errorDetails.code != null) {
        when (errorDetails.code) {
            "ServiceException" -> {
                val err = ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
                setAseErrorMetadata(err, wrappedResponse, errorDetails)
                throw err
            }
            "InvalidParameterValueException" -> {
                val err = InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
                setAseErrorMetadata(err, wrappedResponse, errorDetails)
                throw err
            }
            "ResourceNotFoundException" -> {
                val err = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
                setAseErrorMetadata(err, wrappedResponse, errorDetails)
                throw err
            }
        }
    }
    val err = LambdaException(errorDetails.message)
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

/**
 * Deserializer for ListFunctionsByCodeSigningConfig operation body
 */
internal fun deserializeListFunctionsByCodeSigningConfigOperationBody(
    builder: ListFunctionsByCodeSigningConfigResponse.Builder,
    payload: ByteArray,
) {
    // The field descriptors are rebuilt on every call. Their indexes are what findNextFieldIndex
    // returns below.
    val deserializer = JsonDeserializer(payload)
    val FUNCTIONARNS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.List, JsonSerialName("FunctionArns"))

    val NEXTMARKER_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONARNS_DESCRIPTOR)
        field(NEXTMARKER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null. Unrecognized fields go to
        // skipValue, so extra keys in the body do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each time FunctionArns appears, a fresh list replaces whatever the builder held
                // before.
                FUNCTIONARNS_DESCRIPTOR.index -> builder.functionArns =
                    deserializer.deserializeList(FUNCTIONARNS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // A null element makes the whole response fail instead of being
                            // dropped. For example, ["a", null] throws at the second element.
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'FunctionArns'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                // NextMarker is read as a plain string. If the key appears more than once, the
                // last value wins.
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
