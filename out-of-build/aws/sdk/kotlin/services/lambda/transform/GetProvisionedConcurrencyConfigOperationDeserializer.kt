/*
 * Turns the HTTP response of a get-provisioned-concurrency-config call into either a thrown
 * exception or a filled response builder. On the error path, the whole body is read once, the
 * restJson1 error code is parsed from headers and payload, and the code picks an exception
 * deserializer. That deserializer is given a copy of the call whose response already carries the
 * buffered bytes. On the success path, the JSON object is read field by field into the builder
 * passed in by the caller.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetProvisionedConcurrencyConfigResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ProvisionedConcurrencyStatusEnum
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwGetProvisionedConcurrencyConfigError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read fully here, so it is wrapped back into the response with withPayload
    // and put into a copied call, which lets each exception deserializer read the same bytes
    // again.
    val payload = call.response.body.readAll()
    val responseWithPayload = call.response.withPayload(payload)
    val callWithPayload = call.copy(response = responseWithPayload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(responseWithPayload, null) }
    }

    // The match is on the exact code string, so an unlisted code such as "SomeOtherException"
    // falls back to a plain LambdaException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ProvisionedConcurrencyConfigNotFoundException" -> ProvisionedConcurrencyConfigNotFoundExceptionDeserializer().deserialize(context, callWithPayload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, callWithPayload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, callWithPayload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, callWithPayload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, callWithPayload)
        else -> LambdaException(errorDetails.message)
    }

    // Metadata from the buffered response and parsed details is attached to whichever exception
    // was chosen, including the fallback one.
    ex.setAseErrorMetadata(responseWithPayload, errorDetails)

    throw ex
}

/**
 * Only keys found in the payload are assigned, so any builder property whose key is absent keeps
 * the value it already had.
 */
internal fun deserializeGetProvisionedConcurrencyConfigOperationBody(builder: GetProvisionedConcurrencyConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val ALLOCATEDPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AllocatedProvisionedConcurrentExecutions"))
    val AVAILABLEPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AvailableProvisionedConcurrentExecutions"))
    val LASTMODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModified"))
    val REQUESTEDPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RequestedProvisionedConcurrentExecutions"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusReason"))
    // The index values compared in the loop below come from these descriptors being registered in
    // this object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOCATEDPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR)
        field(AVAILABLEPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR)
        field(LASTMODIFIED_DESCRIPTOR)
        field(REQUESTEDPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index marks the end of the object, and any unrecognised key is skipped, so
            // extra fields in the payload do not stop parsing.
            when (findNextFieldIndex()) {
                ALLOCATEDPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR.index -> builder.allocatedProvisionedConcurrentExecutions = deserializeInt()
                AVAILABLEPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR.index -> builder.availableProvisionedConcurrentExecutions = deserializeInt()
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeString()
                REQUESTEDPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR.index -> builder.requestedProvisionedConcurrentExecutions = deserializeInt()
                // Status is read as a plain string and then mapped through fromValue, so the enum
                // conversion happens here rather than in the deserializer.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { ProvisionedConcurrencyStatusEnum.fromValue(it) }
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
