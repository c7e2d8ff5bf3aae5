/*
 * Turns a ListAliases HTTP response into a ListAliasesResponse or a thrown exception. The class
 * checks the status first, and any non-success status goes to throwListAliasesError, which never
 * returns. Otherwise the JSON body, if present, is parsed by deserializeListAliasesOperationBody
 * into the builder, which is then built. The error path reads the restJson1 error code and picks a
 * typed exception deserializer for it.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.AliasConfiguration
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListAliasesResponse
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

internal class ListAliasesOperationDeserializer : HttpDeserializer.NonStreaming<ListAliasesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListAliasesResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListAliasesError(context, call, payload)

        val builder = ListAliasesResponse.Builder()
        // A null payload is not an error: the builder is built with no fields set.
        payload?.let {
            deserializeListAliasesOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListAliasesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response and call are rebuilt around the payload bytes. This wrapped call is what the
    // typed exception deserializers and the metadata helper receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body itself cannot be parsed, a generic LambdaException wraps the parse failure
    // and gets metadata with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", err)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Each listed code throws its own exception type after attaching response metadata and error
    // details. This when has no else branch, so a code not listed here falls through to the
    // generic exception below.
    when (errorDetails.code) {
        "ServiceException" -> throw ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "InvalidParameterValueException" -> throw InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "TooManyRequestsException" -> throw TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }

    // Reached only for codes not listed above; the service's error message becomes the exception
    // message.
    throw LambdaException(errorDetails.message)
        .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

internal fun deserializeListAliasesOperationBody(builder: ListAliasesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ALIASES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Aliases"))
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIASES_DESCRIPTOR)
        field(NEXTMARKER_DESCRIPTOR)
    }

    // Loops over the top-level keys until findNextFieldIndex returns null at the object's end;
    // unrecognized keys are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ALIASES_DESCRIPTOR.index -> {
                    // Aliases are collected into a fresh list that is assigned once the array is
                    // done, so an empty JSON array yields an empty list rather than leaving the
                    // property unset.
                    val col0 = mutableListOf<AliasConfiguration>()
                    deserializer.deserializeList(ALIASES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null array element aborts the whole response: for [{...}, null],
                            // the second element throws.
                            val el0 = if (nextHasValue()) {
                                deserializeAliasConfigurationDocument(deserializer)
                            } else throw DeserializationException("Invalid server response, missing required field from 'Aliases'.")
                            col0.add(el0)
                        }
                    }
                    builder.aliases = col0
                }
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
