package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutFunctionRecursionConfigRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutFunctionRecursionConfigOperationBody(context: ExecutionContext, input: PutFunctionRecursionConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val RECURSIVELOOP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("RecursiveLoop"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RECURSIVELOOP_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its wire string through value. A null recursiveLoop omits the
        // field, which leaves an empty JSON object.
        input.recursiveLoop?.let { field(RECURSIVELOOP_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
