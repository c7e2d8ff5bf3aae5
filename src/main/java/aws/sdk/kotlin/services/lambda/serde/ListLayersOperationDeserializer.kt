/*
 * Turns a ListLayers HTTP reply into a ListLayersResponse or a thrown exception.
 * ListLayersOperationDeserializer checks the status first and hands non-success replies to
 * throwListLayersError. Otherwise it fills a builder from the JSON body through
 * deserializeListLayersOperationBody and then builds the response. The error path parses the
 * restJson1 error code and maps it to an exception type, while the body path reads the Layers
 * array and the NextMarker paging token.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.LayersListItem
import aws.sdk.kotlin.services.lambda.model.ListLayersResponse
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
 * Holds no fields, so one instance can serve any number of calls.
 */
public class ListLayersOperationDeserializer : HttpDeserializer.NonStreaming<ListLayersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListLayersResponse {
        val response = call.response
        // throwListLayersError returns Nothing, so a failed status never reaches the builder
        // below.
        if (!response.status.isSuccess()) {
            throwListLayersError(context, call, payload)
        }

        val builder = ListLayersResponse.Builder()
        // A null payload leaves every field unset rather than failing, and correctErrors then runs
        // on that empty builder.
        if (payload != null) {
            deserializeListLayersOperationBody(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListLayersError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copied call so that the specific exception deserializers can
    // read the bytes already taken from the response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // This operation maps three codes, and ResourceNotFoundException is not among them. That code,
    // like any unknown or null code, becomes a plain LambdaException with the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen, including the fallback, before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
internal fun deserializeListLayersOperationBody(builder: ListLayersResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LAYERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Layers"))
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAYERS_DESCRIPTOR)
        field(NEXTMARKER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index ends the loop at the closing brace, and unrecognised keys are skipped.
            // For example, {"Layers":[],"Other":true} yields an empty layers list and no
            // nextMarker.
            when(findNextFieldIndex()) {
                LAYERS_DESCRIPTOR.index -> builder.layers =
                    deserializer.deserializeList(LAYERS_DESCRIPTOR) {
                        val col0 = mutableListOf<LayersListItem>()
                        while (hasNextElement()) {
                            // A null element in Layers throws DeserializationException and
                            // abandons the partly filled builder.
                            val el0 = if (nextHasValue()) {
                                deserializeLayersListItemDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'Layers'.")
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
