/*
 * Converts Lambda CreateAlias HTTP responses into either a thrown exception or a populated
 * CreateAliasResponse.Builder. The error path reads the body once and parses the restJson1 error
 * code from headers and body. It builds the matching exception from a rewrapped call and attaches
 * error metadata before throwing. The success path walks a JSON object and writes each recognized
 * key into the builder.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.CreateAliasResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwCreateAliasError(context: ExecutionContext, call: HttpCall): Nothing {
    
    // The body stream is drained once into bytes, and the wrapped response and call carry those
    // bytes as the payload. Each modeled-exception deserializer below can then read the body again
    // from the wrapped call.
    val responseBody = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(responseBody)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, responseBody)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(wrappedResponse, null) }
    }
    // Map the error code to its modeled exception; unknown codes fall back to a generic LambdaException
    val exception = when (errorDetails.code) {
                "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall)
                "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall)
                "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall)
                "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall)
                "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
                else -> LambdaException(errorDetails.message)}

    // Metadata is attached on every branch, including the generic fallback, so the code, message
    // and response stay available to callers.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/**
 * Keys absent from the payload leave the matching builder property untouched.
 */
internal fun deserializeCreateAliasOperationBody(builder: CreateAliasResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ALIASARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AliasArn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val FUNCTIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionVersion"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RevisionId"))
    val ROUTINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RoutingConfig"))

    // The order of the field() calls assigns each descriptor the index that findNextFieldIndex
    // reports and that the when below matches on.
    val objDescriptor = SdkObjectDescriptor.build {
                field(ALIASARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(FUNCTIONVERSION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
        field(ROUTINGCONFIG_DESCRIPTOR)}

    deserializer.deserializeStruct(objDescriptor) {
        // findNextFieldIndex returns null once the object ends, which is the loop's only exit.
        // Unknown keys go through skipValue so the reader stays aligned on the next key.
        while(true) {
            when (findNextFieldIndex()) {
                                ALIASARN_DESCRIPTOR.index -> builder.aliasArn = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                FUNCTIONVERSION_DESCRIPTOR.index -> builder.functionVersion = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                // RoutingConfig is a nested object, parsed by the shared document reader from the
                // same deserializer at its current position.
                ROUTINGCONFIG_DESCRIPTOR.index -> builder.routingConfig = deserializeAliasRoutingConfigurationDocument(deserializer)
                null -> break
                else -> skipValue()
            }
        }
    }
}
