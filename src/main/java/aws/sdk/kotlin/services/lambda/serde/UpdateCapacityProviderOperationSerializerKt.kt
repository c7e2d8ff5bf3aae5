package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.UpdateCapacityProviderRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Builds the JSON body. capacityProviderName is left out because it travels in the URI path.
 */
internal fun serializeUpdateCapacityProviderOperationBody(context: ExecutionContext, input: UpdateCapacityProviderRequest): ByteArray {
    val serializer = JsonSerializer()
    val CAPACITYPROVIDERSCALINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CapacityProviderScalingConfig"))
    val PROPAGATETAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PropagateTags"))
    val TELEMETRYCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TelemetryConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CAPACITYPROVIDERSCALINGCONFIG_DESCRIPTOR)
            field(PROPAGATETAGS_DESCRIPTOR)
            field(TELEMETRYCONFIG_DESCRIPTOR)
    }
    // Null members are omitted rather than written as JSON null, so with none set the body is the
    // empty object {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.capacityProviderScalingConfig?.let { field(CAPACITYPROVIDERSCALINGCONFIG_DESCRIPTOR, it, ::serializeCapacityProviderScalingConfigDocument) }
        input.propagateTags?.let { field(PROPAGATETAGS_DESCRIPTOR, it, ::serializePropagateTagsDocument) }
        input.telemetryConfig?.let { field(TELEMETRYCONFIG_DESCRIPTOR, it, ::serializeCapacityProviderTelemetryConfigDocument) }
    }
    return serializer.toByteArray()
}
