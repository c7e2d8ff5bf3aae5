/*
 * Turns the response of the call that lists function versions for a capacity provider into either
 * a response object or a thrown LambdaException. deserialize sends non-success statuses to
 * throwListFunctionVersionsByCapacityProviderError, which maps the restJson1 error code to a typed
 * exception. It sends successful bodies to
 * deserializeListFunctionVersionsByCapacityProviderOperationBody, which reads the provider ARN,
 * the version list and the paging marker into the builder. Every error path attaches response
 * metadata before throwing.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FunctionVersionsByCapacityProviderListItem
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListFunctionVersionsByCapacityProviderResponse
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

internal class ListFunctionVersionsByCapacityProviderOperationDeserializer : HttpDeserializer.NonStreaming<ListFunctionVersionsByCapacityProviderResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFunctionVersionsByCapacityProviderResponse {
        val response = call.response
        // The error helper's return type is Nothing, so code after this check runs only for
        // success statuses.
        if (!response.status.isSuccess()) {
            throwListFunctionVersionsByCapacityProviderError(context, call, payload)
        }
        val builder = ListFunctionVersionsByCapacityProviderResponse.Builder()
        // An absent body still produces a response: the builder is corrected and built with no
        // body fields read.
        if (payload != null) {
            deserializeListFunctionVersionsByCapacityProviderOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}


internal fun throwListFunctionVersionsByCapacityProviderError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The copied call carries the payload on its response and is what each typed deserializer
    // receives. The error parser itself reads the original headers and the raw payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A parse failure becomes a LambdaException with the parse error as its cause, plus
        // response metadata and null error details.
        val err = LambdaException("Failed to parse response as 'restJson1' error", cause = ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // A null code skips the match entirely and drops to the generic exception below, as does any
    // code that is not listed.
    if (errorDetails.code != null) {
        // Each matched branch builds, annotates and throws its own exception, so it never reaches
        // the generic case. For example, "TooManyRequestsException" throws from the third branch.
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
            "TooManyRequestsException" -> {
                val err = TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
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
    // This fallback exception carries only the parsed message, but still gets the same metadata as
    // the typed ones.
    val err = LambdaException(errorDetails.message)
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

/**
 * Deserializer for ListFunctionVersionsByCapacityProvider operation body
 */
internal fun deserializeListFunctionVersionsByCapacityProviderOperationBody(
    builder: ListFunctionVersionsByCapacityProviderResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val CAPACITYPROVIDERARN_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("CapacityProviderArn"))

    val FUNCTIONVERSIONS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.List, JsonSerialName("FunctionVersions"))

    val NEXTMARKER_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))

    // The three descriptors are registered here so that findNextFieldIndex can report each JSON
    // key as its matching descriptor's index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYPROVIDERARN_DESCRIPTOR)
        field(FUNCTIONVERSIONS_DESCRIPTOR)
        field(NEXTMARKER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read in whatever order the JSON object gives them until findNextFieldIndex
        // returns null at the end of the object. Unrecognized keys are skipped.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CAPACITYPROVIDERARN_DESCRIPTOR.index -> builder.capacityProviderArn = deserializeString()
                FUNCTIONVERSIONS_DESCRIPTOR.index -> builder.functionVersions =
                    deserializer.deserializeList(FUNCTIONVERSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<FunctionVersionsByCapacityProviderListItem>()
                        while (hasNextElement()) {
                            // A null element throws DeserializationException. For example, [{...},
                            // null] fails on the second element, so the list never contains nulls.
                            val el0 = if (nextHasValue()) {
                                deserializeFunctionVersionsByCapacityProviderListItemDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'FunctionVersions'.")
                            }
                            // Elements are appended in arrival order, so the list keeps the order
                            // of the JSON array.
                            col0.add(el0)
                        }
                        col0
                    }
                // If a key repeats, the later value replaces the earlier one, since each match
                // assigns the builder field again.
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
