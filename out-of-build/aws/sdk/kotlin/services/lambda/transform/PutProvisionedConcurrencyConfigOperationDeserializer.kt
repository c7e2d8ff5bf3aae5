/*
 * Turns the HTTP response of the call that sets provisioned concurrency into either a response
 * object or a thrown exception. deserialize checks the status first. A failure goes to
 * throwPutProvisionedConcurrencyConfigError, which returns Nothing, so the parsing below it runs
 * only for success statuses. On success, the JSON body is read field by field into a builder,
 * correctErrors is applied, and the result is built. The error path reads the body once and
 * reattaches it so the per-error deserializers can parse it again.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ProvisionedConcurrencyStatusEnum
import aws.sdk.kotlin.services.lambda.model.PutProvisionedConcurrencyConfigResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class PutProvisionedConcurrencyConfigOperationDeserializer : HttpDeserialize<PutProvisionedConcurrencyConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): PutProvisionedConcurrencyConfigResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwPutProvisionedConcurrencyConfigError(context, call)
        }
        val builder = PutProvisionedConcurrencyConfigResponse.Builder()
        // If readAll yields null, nothing is parsed and every field keeps its builder default. A
        // response is still built and returned.
        response.body.readAll()?.let { deserializePutProvisionedConcurrencyConfigOperationBody(builder, it) }

        // correctErrors runs on the filled builder immediately before build, so whatever it
        // adjusts is what build sees.
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwPutProvisionedConcurrencyConfigError(context: ExecutionContext, call: HttpCall): Nothing {
    // readAll consumes the body, so the bytes are wrapped back into a copied response and call.
    // The specific exception deserializers are given wrappedCall, not the original call.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The error code and message come from the headers and payload. If parsing throws, a
        // generic LambdaException carrying the cause is thrown instead, with response metadata
        // attached but no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // The parsed code picks the deserializer. For example, "TooManyRequestsException" yields that
    // typed exception, while an unlisted code such as "SomethingElse" falls back to a plain
    // LambdaException carrying the parsed message.
    val e = when(errorDetails.code) {
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> LambdaException(errorDetails.message)
    }
    // Metadata from the wrapped response and the parsed details is attached whichever branch
    // produced the exception, fallback included.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializePutProvisionedConcurrencyConfigOperationBody(builder: PutProvisionedConcurrencyConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The order of the field calls in OBJ_DESCRIPTOR gives each descriptor the index that
    // findNextFieldIndex returns below.
    val ALLOCATEDPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AllocatedProvisionedConcurrentExecutions"))
    val AVAILABLEPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AvailableProvisionedConcurrentExecutions"))
    val LASTMODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModified"))
    val REQUESTEDPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RequestedProvisionedConcurrentExecutions"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusReason"))
    val OBJ_DESCRIPTOR= SdkObjectDescriptor.build {
                field(ALLOCATEDPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR)
                field(AVAILABLEPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR)
                field(LASTMODIFIED_DESCRIPTOR)
                field(REQUESTEDPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR)
                field(STATUS_DESCRIPTOR)
                field(STATUSREASON_DESCRIPTOR)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // Fields are handled in whatever order the JSON lists them. A null index means the
            // object has ended. Keys not in the descriptor are skipped with skipValue, so extra
            // server fields do not break parsing.
            loop@while(true) {
                when(findNextFieldIndex()) {
                    ALLOCATEDPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR.index -> builder.allocatedProvisionedConcurrentExecutions = deserializeInt()
                    AVAILABLEPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR.index -> builder.availableProvisionedConcurrentExecutions = deserializeInt()
                    // LastModified is stored as the raw string from the payload, not converted to
                    // a time value.
                    LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeString()
                    REQUESTEDPROVISIONEDCONCURRENTEXECUTIONS_DESCRIPTOR.index -> builder.requestedProvisionedConcurrentExecutions = deserializeInt()
                    // The status is read as a string and converted by
                    // ProvisionedConcurrencyStatusEnum.fromValue before being stored.
                    STATUS_DESCRIPTOR.index -> builder.status = ProvisionedConcurrencyStatusEnum.fromValue(deserializeString())
                    STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
}
