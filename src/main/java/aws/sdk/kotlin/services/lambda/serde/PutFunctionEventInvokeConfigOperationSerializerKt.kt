package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutFunctionEventInvokeConfigRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body. Null inputs are left out of the object entirely rather than
 * written as JSON null, so an all-null request serializes as {}.
 */
internal fun serializePutFunctionEventInvokeConfigOperationBody(context: ExecutionContext, input: PutFunctionEventInvokeConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESTINATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DestinationConfig"))
    val MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumEventAgeInSeconds"))
    val MAXIMUMRETRYATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumRetryAttempts"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONCONFIG_DESCRIPTOR)
        field(MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR)
        field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // DestinationConfig is a nested structure, so it is handed to its own document serializer
        // instead of being written as a scalar.
        input.destinationConfig?.let { field(DESTINATIONCONFIG_DESCRIPTOR, it, ::serializeDestinationConfigDocument) }
        input.maximumEventAgeInSeconds?.let { field(MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR, it) }
        input.maximumRetryAttempts?.let { field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
