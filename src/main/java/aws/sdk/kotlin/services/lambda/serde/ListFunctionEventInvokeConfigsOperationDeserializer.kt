/*
 * Turns an HTTP response for listing function event invoke configs into either a response object
 * or a thrown exception. The deserializer checks the status first. On failure it hands off to the
 * error function, which parses the restJson1 error body, picks an exception by error code,
 * attaches metadata and throws. On success the body parser fills a response builder field by field
 * from the JSON object. The builder is then finished with correctErrors and build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FunctionEventInvokeConfig
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListFunctionEventInvokeConfigsResponse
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

class ListFunctionEventInvokeConfigsOperationDeserializer : HttpDeserializer.NonStreaming<ListFunctionEventInvokeConfigsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFunctionEventInvokeConfigsResponse {
        // The error function returns Nothing, so execution continues past this line only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwListFunctionEventInvokeConfigsError(context, call, payload)
        // A payload may not be present
        val builder = ListFunctionEventInvokeConfigsResponse.Builder()
        if (payload != null) deserializeListFunctionEventInvokeConfigsOperationBody(builder, payload)
        // This runs whether or not a body was read, so a null payload still produces a built
        // response.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListFunctionEventInvokeConfigsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The error deserializers and metadata get a copy of the call whose response carries the
    // already-read payload bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val callWithBody = call.copy(
        response = wrappedResponse
    )

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, a generic LambdaException is thrown with the
        // parse failure as its cause. No error details are available, so null is passed.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, callWithBody.response, null)
        }
    }
    // The parsed error code selects a specific exception deserializer. Any other code falls
    // through to a plain LambdaException carrying the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, callWithBody, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, callWithBody, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, callWithBody, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, callWithBody, payload)
        else -> LambdaException(errorDetails.message)
    }

    // Metadata is attached after the exception is built, using the parsed error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListFunctionEventInvokeConfigsOperationBody(builder: ListFunctionEventInvokeConfigsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on every call. They tie each JSON member name to an index that
    // findNextFieldIndex reports.
    val FUNCTIONEVENTINVOKECONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FunctionEventInvokeConfigs"))
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONEVENTINVOKECONFIGS_DESCRIPTOR)
        field(NEXTMARKER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reading stops when findNextFieldIndex returns null at the end of the object.
        // Unrecognised members are skipped instead of causing a failure.
        loop@while (true) {
            when (findNextFieldIndex()) {
                FUNCTIONEVENTINVOKECONFIGS_DESCRIPTOR.index -> builder.functionEventInvokeConfigs =
                    deserializer.deserializeList(FUNCTIONEVENTINVOKECONFIGS_DESCRIPTOR) {
                        val col0 = mutableListOf<FunctionEventInvokeConfig>()
                        while (hasNextElement()) {
                            // A null element in the array fails the whole parse instead of being
                            // kept as a null entry.
                            val el0 = if (nextHasValue()) {
                                deserializeFunctionEventInvokeConfigDocument(deserializer)
                            } else throw DeserializationException("Invalid server response, missing required field from 'FunctionEventInvokeConfigs'.")
                            col0.add(el0)
                        }
                        col0
                    }
                // NextMarker is read as a plain string. It stays unset on the builder if the
                // member is absent.
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
