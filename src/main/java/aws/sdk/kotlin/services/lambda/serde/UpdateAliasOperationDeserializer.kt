/*
 * Turns an UpdateAlias HTTP response into an UpdateAliasResponse or a thrown exception. Any
 * non-success status goes to throwUpdateAliasError, which never returns, so the builder code after
 * it runs only on success. A success with a body is parsed key by key into the builder. A success
 * with no payload yields a response with nothing set.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.UpdateAliasResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class UpdateAliasOperationDeserializer : HttpDeserializer.NonStreaming<UpdateAliasResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateAliasResponse {
        if (!call.response.status.isSuccess()) {
            throwUpdateAliasError(context, call, payload)
        }

        val builder = UpdateAliasResponse.Builder()
        if (payload != null) {
            deserializeUpdateAliasOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws: the error code picks the typed exception, any other code gives a plain
 * LambdaException with the parsed message.
 */
internal fun throwUpdateAliasError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The typed deserializers and the metadata get wrappedCall, whose response is built from the
    // original response plus the payload bytes.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The metadata is attached through also before the throw, with null details because none
        // could be parsed.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Compared with the UntagResource error path, this list also maps PreconditionFailedException.
    // A null or unlisted code ends in the else branch.
    val ex = when (errorDetails.code) {
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "PreconditionFailedException" -> PreconditionFailedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }

    // Unlike the parse-failure path, the parsed details are passed along with the wrapped response
    // here.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills the builder from an UpdateAlias JSON body: the same members as a GetAlias body.
 */
internal fun deserializeUpdateAliasOperationBody(builder: UpdateAliasResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ALIASARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AliasArn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val FUNCTIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionVersion"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RevisionId"))
    // RoutingConfig is the only nested member; its Struct kind means its value is a JSON object
    // rather than a string.
    val ROUTINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RoutingConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIASARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(FUNCTIONVERSION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
        field(ROUTINGCONFIG_DESCRIPTOR)
    }
    // Each known key is assigned on the builder as it appears, in any order. Keys absent from the
    // body leave their member unset, unknown keys are skipped, and a repeated key keeps its last
    // value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALIASARN_DESCRIPTOR.index -> builder.aliasArn = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                FUNCTIONVERSION_DESCRIPTOR.index -> builder.functionVersion = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                // The nested reader gets the same deserializer, so it consumes the whole
                // RoutingConfig object from the shared stream, after which this loop resumes at
                // the next key.
                ROUTINGCONFIG_DESCRIPTOR.index -> builder.routingConfig = deserializeAliasRoutingConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
