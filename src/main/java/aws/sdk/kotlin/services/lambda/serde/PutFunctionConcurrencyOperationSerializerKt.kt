@file:JvmName("PutFunctionConcurrencyOperationSerializerKt")

package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutFunctionConcurrencyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutFunctionConcurrencyOperationBody(context: ExecutionContext, input: PutFunctionConcurrencyRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are built on every call; the field name must match the service's JSON key
    // exactly.
    val RESERVEDCONCURRENTEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ReservedConcurrentExecutions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESERVEDCONCURRENTEXECUTIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null count is left out entirely, so the body is {} instead of an explicit null. A
        // count of 100 gives {"ReservedConcurrentExecutions":100}.
        input.reservedConcurrentExecutions?.let { field(RESERVEDCONCURRENTEXECUTIONS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
