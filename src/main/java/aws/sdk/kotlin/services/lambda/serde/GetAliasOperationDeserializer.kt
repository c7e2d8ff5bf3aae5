/*
 * Turns a GetAlias HTTP response into either a thrown exception or filled response fields. On the
 * error path, throwGetAliasError first reads the restJson1 error code and then hands the payload
 * to the matching typed exception deserializer. On the success path,
 * deserializeGetAliasOperationBody walks one JSON object and copies each known field into the
 * caller's GetAliasResponse.Builder.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetAliasResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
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

/**
 * Declared to return Nothing, so every path ends in a throw: a parse failure of the error
 * envelope, a typed exception for a known code, or a generic LambdaException.
 */
internal fun throwGetAliasError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response copy carries the payload bytes, and the copied call is what the typed
    // deserializers receive.
    val output = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = output)

    // If the envelope cannot be read as a restJson1 error, a generic LambdaException is thrown
    // with the parse failure as its cause and with no error details attached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Each known code gets its own exception type, with metadata added after deserializing; for
    // example, the code "TooManyRequestsException" takes the third branch, while any unlisted code
    // falls to else and keeps only the parsed message.
    val ex = when(errorDetails.code) {
        "ServiceException" -> {
            val err = ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, output, errorDetails)
            err
        }
        "InvalidParameterValueException" -> {
            val err = InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, output, errorDetails)
            err
        }
        "TooManyRequestsException" -> {
            val err = TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, output, errorDetails)
            err
        }
        "ResourceNotFoundException" -> {
            val err = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, output, errorDetails)
            err
        }
        else -> LambdaException(errorDetails.message).apply { setAseErrorMetadata(this, output, errorDetails) }
    }

    throw ex
}

/**
 * The descriptors are rebuilt on every call, and JSON keys are matched by their serial names.
 * Absent keys leave their builder properties untouched.
 */
internal fun deserializeGetAliasOperationBody(builder: GetAliasResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val ALIASARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AliasArn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val FUNCTIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionVersion"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RevisionId"))
    val ROUTINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RoutingConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIASARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(FUNCTIONVERSION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
        field(ROUTINGCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                ALIASARN_DESCRIPTOR.index -> builder.aliasArn = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                FUNCTIONVERSION_DESCRIPTOR.index -> builder.functionVersion = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                // The nested struct is read through the same deserializer, so its whole object is
                // consumed before the loop looks for the next key.
                ROUTINGCONFIG_DESCRIPTOR.index -> builder.routingConfig = deserializeAliasRoutingConfigurationDocument(deserializer)
                // A null index means the object has no more keys, which is the only exit from the
                // loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
