/*
 * Reads a VpcConfigResponse from a JSON object by looping over its fields in whatever order they
 * arrive and setting the matching builder property. Each descriptor gets its index when it is
 * added to OBJ_DESCRIPTOR, and findNextFieldIndex returns that index, so the when branches key on
 * it. Any field absent from the input leaves its builder property unset.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.VpcConfigResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeVpcConfigResponseDocument(deserializer: Deserializer): VpcConfigResponse {
    val IPV6ALLOWEDFORDUALSTACK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Ipv6AllowedForDualStack"))
    val SECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SecurityGroupIds"))
    val SUBNETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetIds"))
    val VPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IPV6ALLOWEDFORDUALSTACK_DESCRIPTOR)
        field(SECURITYGROUPIDS_DESCRIPTOR)
        field(SUBNETIDS_DESCRIPTOR)
        field(VPCID_DESCRIPTOR)
    }
    
    // findNextFieldIndex returns null at the end of the object, which breaks the loop. Any unknown
    // key goes to skipValue so that later fields can still be read; for example
    // {"Extra":1,"VpcId":"v"} yields only vpcId = "v".
    return deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        val builder = VpcConfigResponse.Builder()
        while(true) {
            when (findNextFieldIndex()) {
                IPV6ALLOWEDFORDUALSTACK_DESCRIPTOR.index -> builder.ipv6AllowedForDualStack = deserializeBoolean()
                // The array is read through the outer deserializer, and each element must be a
                // string.
                SECURITYGROUPIDS_DESCRIPTOR.index -> builder.securityGroupIds = deserializer.deserializeList(SECURITYGROUPIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        // A JSON null inside the array is rejected rather than stored, so ["a",
                        // null] throws DeserializationException.
                        val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'SecurityGroupIds'.")
                        col0.add(el0)
                    }
                    col0
                }
                SUBNETIDS_DESCRIPTOR.index -> builder.subnetIds = deserializer.deserializeList(SUBNETIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'SubnetIds'.")
                        col0.add(el0)
                    }
                    col0
                }
                VPCID_DESCRIPTOR.index -> builder.vpcId = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
        // correctErrors runs on the builder after every field has been read and before build.
        builder.correctErrors()
        builder.build()
    }
}
