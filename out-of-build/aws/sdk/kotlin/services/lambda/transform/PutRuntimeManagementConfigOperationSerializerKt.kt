package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.PutRuntimeManagementConfigRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body; fields left null are omitted rather than written as JSON null, so an input
 * with neither field set gives an empty object.
 */
internal fun serializePutRuntimeManagementConfigOperationBody(context: ExecutionContext, input: PutRuntimeManagementConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val RUNTIMEVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RuntimeVersionArn"))
    val UPDATERUNTIMEON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UpdateRuntimeOn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RUNTIMEVERSIONARN_DESCRIPTOR)
        field(UPDATERUNTIMEON_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.runtimeVersionArn?.let { field(RUNTIMEVERSIONARN_DESCRIPTOR, it) }
        // The enum is written by its wire string value, not its Kotlin name.
        input.updateRuntimeOn?.let { field(UPDATERUNTIMEON_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
