/*
 * Turns a CapacityProviderVpcConfig into a JSON object through the runtime Serializer. Each
 * descriptor ties one JSON key to a list kind, and OBJ_DESCRIPTOR groups them. serializeStruct
 * then writes one list field for each member that is set, holding its ids as JSON strings.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProviderVpcConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a CapacityProviderVpcConfig as a JSON object; null lists are left out.
 */
internal fun serializeCapacityProviderVpcConfigDocument(serializer: Serializer, input: CapacityProviderVpcConfig) {
    val SECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SecurityGroupIds"))
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetIds"))
    // The descriptors are rebuilt on each call, and the wire key comes from JsonSerialName rather
    // than from the Kotlin property name.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SECURITYGROUPIDS_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A set but empty list is still written, as []; ids are written in list order.
        input.securityGroupIds?.let { listField(SECURITYGROUPIDS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
        // Same shape as the security group ids: every id is written as a plain string.
        input.subnetIds?.let { listField(SUBNETIDS_DESCRIPTOR) {
            for (el0 in it) {
                serializeString(el0)
            }
        } }
    }
}
