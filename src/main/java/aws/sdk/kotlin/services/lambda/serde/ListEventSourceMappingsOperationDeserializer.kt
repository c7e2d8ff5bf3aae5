/*
 * Turns the HTTP reply of the list-event-source-mappings operation into a response or a thrown
 * exception. The class sends non-success statuses to the error function, which always throws.
 * Otherwise the body parser fills a builder, and the class then calls correctErrors and build. The
 * error function extracts the error code, hands known codes to their own exception deserializers
 * and tags the result with response metadata. The body parser walks the JSON object once,
 * collecting the mapping list and the NextMarker string and skipping any other key.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EventSourceMappingConfiguration
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListEventSourceMappingsResponse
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

class ListEventSourceMappingsOperationDeserializer : HttpDeserializer.NonStreaming<ListEventSourceMappingsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListEventSourceMappingsResponse {
        // A failed status never produces a response object, because the error function returns
        // Nothing.
        if (!call.response.status.isSuccess()) {
            throwListEventSourceMappingsError(context, call, payload)
        }

        val builder = ListEventSourceMappingsResponse.Builder()
        // An absent body is not an error here; the builder simply stays empty before correctErrors
        // and build.
        if (payload != null) {
            deserializeListEventSourceMappingsOperationBody(builder, payload)
        }

// correctErrors runs after parsing, so it sees whatever fields the body set.
builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns normally; every path ends in a throw.
 */
internal fun throwListEventSourceMappingsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the payload, so later readers of the response see the same bytes
    // that were passed in.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A parse failure of the error body becomes a generic LambdaException with the original
    // exception as its cause. The also block sets metadata before the throw happens.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Only the four listed codes get typed exceptions; an unrecognized or null code becomes a
    // plain LambdaException with the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }

    // The parsed details are attached here, unlike the parse-failure path above, which passes
    // null.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Parses only the successful body shape and returns nothing; results go into the builder it is
 * given.
 */
internal fun deserializeListEventSourceMappingsOperationBody(builder: ListEventSourceMappingsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Indexes for these descriptors are assigned as they are added to OBJ_DESCRIPTOR;
    // findNextFieldIndex reports those indexes.
    val EVENTSOURCEMAPPINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EventSourceMappings"))
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTSOURCEMAPPINGS_DESCRIPTOR)
        field(NEXTMARKER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Ends when findNextFieldIndex returns null; unmatched keys are skipped rather than
        // rejected.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list is returned from the deserializeList block and assigned as its result,
                // so the field is only set once the whole array has been read.
                EVENTSOURCEMAPPINGS_DESCRIPTOR.index -> builder.eventSourceMappings =
                    deserializer.deserializeList(EVENTSOURCEMAPPINGS_DESCRIPTOR) {
                        val col0 = mutableListOf<EventSourceMappingConfiguration>()
                        while (hasNextElement()) {
                            // A null element stops the whole parse with DeserializationException;
                            // for example, [{...}, null] fails on the second entry.
                            val el0 = if (nextHasValue()) {
                                deserializeEventSourceMappingConfigurationDocument(deserializer)
                            } else throw DeserializationException("Invalid server response, missing required field from 'EventSourceMappings'.")
                            col0.add(el0)
                        }
                        col0
                    }
                // NextMarker is read as a plain string and stored unchanged.
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
