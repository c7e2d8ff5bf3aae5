/*
 * Turns the HTTP response of an UpdateCapacityProvider call into either a thrown exception or
 * fields on a response builder. On the error path, the payload is put back onto the response and
 * the restJson1 error code is parsed. That code picks a modeled exception deserializer or a
 * generic LambdaException, which gets error metadata and is thrown. On the success path, the JSON
 * body is walked key by key and only CapacityProvider is stored.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.UpdateCapacityProviderResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwUpdateCapacityProviderError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
        // Rebuilds the response with a body made from payload, and the copied call carries it, so
        // each exception deserializer and the metadata read the same bytes.
        val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)
        // If the headers and payload cannot be parsed as a restJson1 error, a generic
        // LambdaException is thrown with the parse failure as its cause and no error details in
        // its metadata.
        val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch(ex: Exception) {
            throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
                setAseErrorMetadata(it, wrappedCall.response, null)
            }
        }
        // Dispatches on the parsed code: for example "TooManyRequestsException" goes to its own
        // deserializer, while an unlisted code such as "AccessDenied" becomes a LambdaException
        // holding only the server's message.
        val ex = when (errorDetails.code) {
            "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            else -> LambdaException(errorDetails.message)
        }
        setAseErrorMetadata(ex, wrappedResponse, errorDetails)
        throw ex
}


internal fun deserializeUpdateCapacityProviderOperationBody(builder: UpdateCapacityProviderResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
        val CAPACITYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CapacityProvider"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CAPACITYPROVIDER_DESCRIPTOR)
        }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop; other
        // keys are skipped, so {"CapacityProvider":{...},"Other":1} sets capacityProvider and
        // ignores Other.
        while(true) {
            when(findNextFieldIndex()) {
                CAPACITYPROVIDER_DESCRIPTOR.index -> builder.capacityProvider = deserializeCapacityProviderDocument(deserializer)
                null -> break
                else -> skipValue()
            }
        }
    }
}
