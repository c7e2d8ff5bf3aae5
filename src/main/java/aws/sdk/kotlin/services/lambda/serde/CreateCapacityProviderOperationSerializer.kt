/*
 * Turns a CreateCapacityProviderRequest into a JSON request body and returns it as bytes. A field
 * descriptor gives each request member its JSON key and kind, and an object descriptor groups them
 * for the top-level object. Each member that is set is then written under its key. Nested
 * structures go to their own document serializers, and tags are written as a JSON map.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateCapacityProviderRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateCapacityProviderOperationBody(context: ExecutionContext, input: CreateCapacityProviderRequest): ByteArray {
    val serializer = JsonSerializer()
    
            // The string in each JsonSerialName is the exact key written to the output, so
            // changing one changes the wire format for that member.
            val CAPACITYPROVIDERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CapacityProviderName"))
            val CAPACITYPROVIDERSCALINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CapacityProviderScalingConfig"))
            val INSTANCEREQUIREMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InstanceRequirements"))
            val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyArn"))
            val PERMISSIONSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PermissionsConfig"))
            val PROPAGATETAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PropagateTags"))
            val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
            val TELEMETRYCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TelemetryConfig"))
            val VPCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VpcConfig"))

            // Registers all nine field descriptors on the object descriptor that serializeStruct
            // uses for the top-level JSON object.
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(CAPACITYPROVIDERNAME_DESCRIPTOR)
                field(CAPACITYPROVIDERSCALINGCONFIG_DESCRIPTOR)
                field(INSTANCEREQUIREMENTS_DESCRIPTOR)
                field(KMSKEYARN_DESCRIPTOR)
                field(PERMISSIONSCONFIG_DESCRIPTOR)
                field(PROPAGATETAGS_DESCRIPTOR)
                field(TAGS_DESCRIPTOR)
                field(TELEMETRYCONFIG_DESCRIPTOR)
                field(VPCCONFIG_DESCRIPTOR)
            }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
                    // A null member is left out entirely, not written as JSON null, so a request
                    // with every member null produces an empty object.
                    input.capacityProviderName?.let { field(CAPACITYPROVIDERNAME_DESCRIPTOR, it) }
                    // The function reference writes the inner object's own fields, so the nested
                    // JSON shape is decided by that document serializer, not here.
                    input.capacityProviderScalingConfig?.let { field(CAPACITYPROVIDERSCALINGCONFIG_DESCRIPTOR, it, ::serializeCapacityProviderScalingConfigDocument) }
                    input.instanceRequirements?.let { field(INSTANCEREQUIREMENTS_DESCRIPTOR, it, ::serializeInstanceRequirementsDocument) }
                    input.kmsKeyArn?.let { field(KMSKEYARN_DESCRIPTOR, it) }
                    input.permissionsConfig?.let { field(PERMISSIONSCONFIG_DESCRIPTOR, it, ::serializeCapacityProviderPermissionsConfigDocument) }
                    input.propagateTags?.let { field(PROPAGATETAGS_DESCRIPTOR, it, ::serializePropagateTagsDocument) }
                    // Each entry becomes one key/value pair: tags of team to a gives
                    // "Tags":{"team":"a"}, and an empty map that is not null still writes
                    // "Tags":{}.
                    if (input.tags != null) {
                        mapField(TAGS_DESCRIPTOR) {
                            input.tags.forEach { (key, value) -> entry(key, value) }
                        }
                    }
                    input.telemetryConfig?.let { field(TELEMETRYCONFIG_DESCRIPTOR, it, ::serializeCapacityProviderTelemetryConfigDocument) }
                    input.vpcConfig?.let { field(VPCCONFIG_DESCRIPTOR, it, ::serializeCapacityProviderVpcConfigDocument) }
            }
    // Hands back everything the serializer accumulated, which is the complete JSON object.
    return serializer.toByteArray()
}
