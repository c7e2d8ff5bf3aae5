/*
 * Turns the HTTP response of the function URL listing call into either a response object or a
 * thrown LambdaException. deserialize checks the status first. A failure goes to
 * throwListFunctionUrlConfigsError, which reads the restJson1 error code and picks a typed
 * exception. A success feeds the JSON body to deserializeListFunctionUrlConfigsOperationBody,
 * which fills the response builder before it is corrected and built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FunctionUrlConfig
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListFunctionUrlConfigsResponse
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

internal class ListFunctionUrlConfigsOperationDeserializer : HttpDeserializer.NonStreaming<ListFunctionUrlConfigsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFunctionUrlConfigsResponse {
        val response = call.response
        // The error helper returns Nothing, so control gets past this check only for a success
        // status.
        if (!response.status.isSuccess()) {
            throwListFunctionUrlConfigsError(context, call, payload)
        }
        val builder = ListFunctionUrlConfigsResponse.Builder()
        // A null payload is not an error; the builder is corrected and built with no body fields
        // read.
        if (payload != null) {
            deserializeListFunctionUrlConfigsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListFunctionUrlConfigsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copy of the call carries the payload on its response, and that copy is what each typed
    // error deserializer below receives.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // The error parser reads the original response headers and the raw payload.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error cannot be parsed, a generic LambdaException wraps the cause and gets
        // response metadata but null error details.
        val exception = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // Codes must match exactly. Any other code, or a null code, falls to the else branch and
    // yields a plain LambdaException carrying the parsed message.
    val parsedException: LambdaException = when (errorDetails.code) {
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    // Whichever branch produced the exception, it gets the response and error details attached
    // here before it is thrown.
    setAseErrorMetadata(parsedException, wrappedResponse, errorDetails)
    throw parsedException
}

    /**
     * Reads a success body that is a JSON object with a FunctionUrlConfigs array and a NextMarker
     * string.
     */
    internal fun deserializeListFunctionUrlConfigsOperationBody(builder: ListFunctionUrlConfigsResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        val FUNCTIONURLCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FunctionUrlConfigs"))
        val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))
        // Registering both descriptors here lets the when below match each key by its descriptor's
        // index.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(FUNCTIONURLCONFIGS_DESCRIPTOR)
            field(NEXTMARKER_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // findNextFieldIndex returns null at the end of the object, which breaks the labeled
            // loop. Unknown keys go to skipValue, so extra fields in the reply do not fail
            // parsing.
            loop@while (true) {
                when (findNextFieldIndex()) {
                    FUNCTIONURLCONFIGS_DESCRIPTOR.index -> builder.functionUrlConfigs = deserializer.deserializeList(FUNCTIONURLCONFIGS_DESCRIPTOR) {
                        val col0 = mutableListOf<FunctionUrlConfig>()
                        while (hasNextElement()) {
                            // A JSON null element throws DeserializationException instead of being
                            // added. For example, [{...}, null] fails on the second element, so
                            // the list never holds nulls.
                            if (nextHasValue()) {
                                val el0 = deserializeFunctionUrlConfigDocument(deserializer)
                                col0.add(el0)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'FunctionUrlConfigs'.")
                            }
                        }
                        col0
                    }
                    // A repeated key simply overwrites the earlier value, because each match
                    // assigns the builder field again.
                    NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
