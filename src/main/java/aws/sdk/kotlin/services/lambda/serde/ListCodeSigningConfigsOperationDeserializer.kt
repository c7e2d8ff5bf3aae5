/*
 * Turns the HTTP result of the code-signing-config listing call into a response object or a thrown
 * exception. deserialize checks the status first. On failure, throwListCodeSigningConfigsError
 * parses the restJson1 error body and maps its code to a specific exception deserializer, falling
 * back to a generic LambdaException, then attaches error metadata and throws. On success,
 * deserializeListCodeSigningConfigsOperationBody fills a builder from the JSON body before it is
 * built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CodeSigningConfig
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListCodeSigningConfigsResponse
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

internal class ListCodeSigningConfigsOperationDeserializer : HttpDeserializer.NonStreaming<ListCodeSigningConfigsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCodeSigningConfigsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // This call returns Nothing, so the lines below run only for success statuses.
            throwListCodeSigningConfigsError(context, call, payload)
        }
        val builder = ListCodeSigningConfigsResponse.Builder()
        // A null payload leaves every builder field unset instead of failing.
        payload?.let { deserializeListCodeSigningConfigsOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}

internal fun throwListCodeSigningConfigsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The specific exception deserializers and the metadata step get a response that carries the
    // payload bytes already read here.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic LambdaException wrapping the parse failure
        // is thrown, with metadata taken from the response but no error details.
        val e = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Any error code other than the two listed becomes a plain LambdaException that carries the
    // parsed error message.
    val ex = when (errorDetails.code) {
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListCodeSigningConfigsOperationBody(builder: ListCodeSigningConfigsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built again on each call, and their indices are what findNextFieldIndex
    // results are matched against.
    val CODESIGNINGCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CodeSigningConfigs"))
    val NEXTMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextMarker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODESIGNINGCONFIGS_DESCRIPTOR)
        field(NEXTMARKER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields in any order until findNextFieldIndex returns null at the end of the
        // object. Unknown keys are skipped, so extra fields in a response do not break parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CODESIGNINGCONFIGS_DESCRIPTOR.index -> {
                    deserializer.deserializeList(CODESIGNINGCONFIGS_DESCRIPTOR) {
                        val col0 = mutableListOf<CodeSigningConfig>()
                        while (hasNextElement()) {
                            // A JSON null inside the CodeSigningConfigs array is rejected rather
                            // than added to the list.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'CodeSigningConfigs'.")
                            }
                            val el0 = deserializeCodeSigningConfigDocument(deserializer)
                            col0.add(el0)
                        }
                        // The list is assigned only after the whole array is read, so an empty
                        // array yields an empty list while a missing key leaves the field unset.
                        builder.codeSigningConfigs = col0
                    }
                }
                // When NextMarker appears more than once, the last value wins.
                NEXTMARKER_DESCRIPTOR.index -> builder.nextMarker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
