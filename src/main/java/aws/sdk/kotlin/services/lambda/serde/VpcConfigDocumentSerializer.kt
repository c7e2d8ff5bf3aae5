/*
 * Writes a VpcConfig as a JSON object for a request body, under the names SubnetIds,
 * SecurityGroupIds and Ipv6AllowedForDualStack. The descriptors are rebuilt on each call and
 * registered in OBJ_DESCRIPTOR before serializeStruct uses them to name each field.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.VpcConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeVpcConfigDocument(serializer: Serializer, input: VpcConfig) {
    val IPV6ALLOWEDFORDUALSTACK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Ipv6AllowedForDualStack"))
    val SECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SecurityGroupIds"))
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IPV6ALLOWEDFORDUALSTACK_DESCRIPTOR)
        field(SECURITYGROUPIDS_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
    }
    
    // Fields are written in the order subnets, security groups, flag, which is not the order the
    // descriptors were registered in. A null property is left out entirely, while an empty list
    // still produces an empty array.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.subnetIds?.let {
        listField(SUBNETIDS_DESCRIPTOR) {
            for(el0 in it) {
                serializeString(el0)
            }
        }}
        input.securityGroupIds?.let {
        listField(SECURITYGROUPIDS_DESCRIPTOR) {
            for(el0 in it) {
                serializeString(el0)
            }
        }}
        input.ipv6AllowedForDualStack?.let { field(IPV6ALLOWEDFORDUALSTACK_DESCRIPTOR, it) }
    }
}
