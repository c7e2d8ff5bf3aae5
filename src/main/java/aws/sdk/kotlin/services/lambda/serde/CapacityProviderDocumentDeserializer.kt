/*
 * Reads a CapacityProvider from one JSON object, the widest reader in this set. Two string members
 * are read directly, State becomes a CapacityProviderState built from its string, and six nested
 * objects each go to their own document reader on the same deserializer. Keys outside the nine
 * registered descriptors are skipped, and members whose keys never appear stay unset before the
 * builder is finalized and built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProvider
import aws.sdk.kotlin.services.lambda.model.CapacityProviderState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a CapacityProvider. Unknown keys are skipped.
 */
internal fun deserializeCapacityProviderDocument(deserializer: Deserializer): CapacityProvider {
    val builder = CapacityProvider.Builder()
    val CAPACITYPROVIDERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CapacityProviderArn"))
    val CAPACITYPROVIDERSCALINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CapacityProviderScalingConfig"))
    val INSTANCEREQUIREMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InstanceRequirements"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyArn"))
    val PERMISSIONSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PermissionsConfig"))
    val PROPAGATETAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PropagateTags"))
    // State is declared with the enum kind, but the loop below reads it as a plain string and
    // converts it with CapacityProviderState.fromValue.
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val TELEMETRYCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TelemetryConfig"))
    val VPCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VpcConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYPROVIDERARN_DESCRIPTOR)
        field(CAPACITYPROVIDERSCALINGCONFIG_DESCRIPTOR)
        field(INSTANCEREQUIREMENTS_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(PERMISSIONSCONFIG_DESCRIPTOR)
        field(PROPAGATETAGS_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TELEMETRYCONFIG_DESCRIPTOR)
        field(VPCCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CAPACITYPROVIDERARN_DESCRIPTOR.index -> builder.capacityProviderArn = deserializeString()
                CAPACITYPROVIDERSCALINGCONFIG_DESCRIPTOR.index -> builder.capacityProviderScalingConfig = deserializeCapacityProviderScalingConfigDocument(deserializer)
                INSTANCEREQUIREMENTS_DESCRIPTOR.index -> builder.instanceRequirements = deserializeInstanceRequirementsDocument(deserializer)
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                // The PermissionsConfig key fills builder.permissionsConfig but is parsed by
                // deserializeCapacityProviderPermissionsConfigDocument, so the JSON key, the
                // builder member and the reader name are not all the same.
                PERMISSIONSCONFIG_DESCRIPTOR.index -> builder.permissionsConfig = deserializeCapacityProviderPermissionsConfigDocument(deserializer)
                PROPAGATETAGS_DESCRIPTOR.index -> builder.propagateTags = deserializePropagateTagsDocument(deserializer)
                STATE_DESCRIPTOR.index -> builder.state = CapacityProviderState.fromValue(deserializeString())
                TELEMETRYCONFIG_DESCRIPTOR.index -> builder.telemetryConfig = deserializeCapacityProviderTelemetryConfigDocument(deserializer)
                VPCCONFIG_DESCRIPTOR.index -> builder.vpcConfig = deserializeCapacityProviderVpcConfigDocument(deserializer)
                // Any key outside the nine, such as an unexpected "Tags", goes to skipValue, so an
                // object with extra keys still parses.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called after the whole object has been consumed and before build, so every
    // supplied member is already set when it runs.
    builder.correctErrors()
    return builder.build()
}
