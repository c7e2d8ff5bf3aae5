/*
 * Reads the HTTP reply to a ListProvisionedConcurrencyConfigs call into a response object, or
 * turns a failed reply into a thrown exception. The deserializer checks the status first. A failed
 * status goes to the error function, which never returns, while a successful one passes any JSON
 * body to the body reader, which fills the builder field by field. On error, the payload is
 * reattached to a copy of the call so the per-code exception deserializers and the error metadata
 * can read it.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListProvisionedConcurrencyConfigsResponse
import aws.sdk.kotlin.services.lambda.model.ProvisionedConcurrencyConfigListItem
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListProvisionedConcurrencyConfigsOperationDeserializer : HttpDeserializer.NonStreaming<ListProvisionedConcurrencyConfigsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListProvisionedConcurrencyConfigsResponse {
        val response = call.response
        // The error function returns Nothing, so the lines below run only for successful statuses.
        if (!response.status.isSuccess()) throwListProvisionedConcurrencyConfigsError(context, call, payload)

        val builder = ListProvisionedConcurrencyConfigsResponse.Builder()
        // A null payload leaves every field unset instead of failing, and the builder is still
        // corrected and built.
        if (payload != null) {
            deserializeListProvisionedConcurrencyConfigsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

@OptIn(ExperimentalStdlibApi::class)
internal fun deserializeListProvisionedConcurrencyConfigsOperationBody(builder: ListProvisionedConcurrencyConfigsResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        // The descriptors are local, so each call rebuilds them. The index values that
        // findNextFieldIndex matches against come from registering them in OBJ_DESCRIPTOR.
        val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))
        val PROVISIONEDCONCURRENCYCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ProvisionedConcurrencyConfigs"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(NEXTMARKER_DESCRIPTOR)
            field(PROVISIONEDCONCURRENCYCONFIGS_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // Fields may arrive in any order. A null index ends the object, and any
                // unrecognized key is skipped, so extra fields in the reply do not break parsing.
                when (findNextFieldIndex()) {
                    NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                    PROVISIONEDCONCURRENCYCONFIGS_DESCRIPTOR.index -> builder.provisionedConcurrencyConfigs = buildList<ProvisionedConcurrencyConfigListItem> {
                        deserializer.deserializeList(PROVISIONEDCONCURRENCYCONFIGS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // JSON null elements are consumed and dropped, so for [a, null, b]
                                // the list holds two items.
                                if (nextHasValue()) {

                                    val v = deserializeProvisionedConcurrencyConfigListItemDocument(deserializer)
                                    add(v)
                                
                                } else {
                                    deserializeNull()
                                }
                            }
                        }
                    }
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }

/**
 * Declared as Nothing because every branch ends in a throw.
 */
internal fun throwListProvisionedConcurrencyConfigsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the body cannot be read as a restJson1 error, a generic LambdaException wraps the cause.
    // It gets metadata from the response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Known codes get their modeled exception, and any other code becomes a LambdaException
    // carrying the service message. Each thrown exception gets metadata from the wrapped response
    // and the parsed details.
    when (errorDetails.code) {
        "ServiceException" -> throw ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "InvalidParameterValueException" -> throw InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "TooManyRequestsException" -> throw TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        else -> throw LambdaException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }
}
