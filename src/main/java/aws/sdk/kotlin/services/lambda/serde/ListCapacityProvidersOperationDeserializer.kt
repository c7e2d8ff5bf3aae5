/*
 * Turns a ListCapacityProviders HTTP response into a ListCapacityProvidersResponse or a thrown
 * exception, with the same flow as ListAliases: status check, error routing, then body parsing
 * into one builder. The error path builds the exception first and attaches metadata in one place
 * before throwing. The body parser collects CapacityProviders and NextMarker from the top-level
 * JSON object.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProvider
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListCapacityProvidersResponse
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

internal class ListCapacityProvidersOperationDeserializer : HttpDeserializer.NonStreaming<ListCapacityProvidersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCapacityProvidersResponse {
        val response = call.response
        // throwListCapacityProvidersError returns Nothing, so a non-success status never reaches
        // the builder below.
        if (!response.status.isSuccess()) throwListCapacityProvidersError(context, call, payload)

        val builder = ListCapacityProvidersResponse.Builder()
        // A missing payload yields a response with no fields set.
        payload?.let {
            deserializeListCapacityProvidersOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListCapacityProvidersError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Only three codes map to typed exceptions here. Any other code, including
    // ResourceNotFoundException, which ListAliases maps, ends up as a plain LambdaException
    // carrying the service message.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    // Metadata is attached once for every branch, including the generic fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListCapacityProvidersOperationBody(builder: ListCapacityProvidersResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CAPACITYPROVIDERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CapacityProviders"))
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYPROVIDERS_DESCRIPTOR)
        field(NEXTMARKER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unrecognized keys are skipped, and a null index ends the loop at the object's close.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CAPACITYPROVIDERS_DESCRIPTOR.index -> {
                    deserializer.deserializeList(CAPACITYPROVIDERS_DESCRIPTOR) {
                        // The list is created inside the array lambda and assigned when the array
                        // ends, so an empty array sets an empty list.
                        val col0 = mutableListOf<CapacityProvider>()
                        while (hasNextElement()) {
                            // A null element makes the whole response fail rather than being
                            // dropped from the list.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'CapacityProviders'.")
                            }
                            val el0 = deserializeCapacityProviderDocument(deserializer)
                            col0.add(el0)
                        }
                        builder.capacityProviders = col0
                    }
                }
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
