/*
 * Turns a ListLayerVersions HTTP reply into results or exceptions. throwListLayerVersionsError
 * reads the restJson1 error code from the headers and payload, picks a matching exception
 * deserializer and always throws. deserializeListLayerVersionsOperationBody streams the success
 * JSON body into a ListLayerVersionsResponse.Builder, filling layerVersions and nextMarker. Both
 * take the payload as bytes that were already read, so parsing works from that array rather than
 * from the live response.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.LayerVersionsListItem
import aws.sdk.kotlin.services.lambda.model.ListLayerVersionsResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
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
 * Returns Nothing because every path ends in a throw. If the error envelope itself cannot be
 * parsed, a generic LambdaException wrapping the cause is thrown, with response metadata but no
 * error details.
 */
internal fun throwListLayerVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rebuilds the response around the payload bytes and copies the call, so the per-code
    // deserializers below receive a call whose body is those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Known codes map to their specific exception types. Any other code, including a null one,
    // falls to else and yields a plain LambdaException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
internal fun deserializeListLayerVersionsOperationBody(builder: ListLayerVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LAYERVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LayerVersions"))
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAYERVERSIONS_DESCRIPTOR)
        field(NEXTMARKER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop. Keys
            // not in OBJ_DESCRIPTOR are skipped, so {"NextMarker":"m1","Extra":1} sets only
            // nextMarker and leaves layerVersions unset.
            when(findNextFieldIndex()) {
                LAYERVERSIONS_DESCRIPTOR.index -> builder.layerVersions =
                    deserializer.deserializeList(LAYERVERSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<LayerVersionsListItem>()
                        while (hasNextElement()) {
                            // A JSON null inside the LayerVersions array aborts the whole parse
                            // instead of being dropped.
                            val el0 = if (nextHasValue()) {
                                deserializeLayerVersionsListItemDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'LayerVersions'.")
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
