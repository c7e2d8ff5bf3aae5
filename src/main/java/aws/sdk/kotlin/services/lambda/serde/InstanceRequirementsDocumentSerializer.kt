/*
 * Writes an InstanceRequirements value as a JSON object, using the same three keys the
 * deserializer reads. Each non-null list becomes an array of strings, while a null list is left
 * out of the output entirely.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InstanceRequirements
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeInstanceRequirementsDocument(serializer: Serializer, input: InstanceRequirements) {
    val ALLOWEDINSTANCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AllowedInstanceTypes"))
    val ARCHITECTURES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Architectures"))
    val EXCLUDEDINSTANCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ExcludedInstanceTypes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDINSTANCETYPES_DESCRIPTOR)
        field(ARCHITECTURES_DESCRIPTOR)
        field(EXCLUDEDINSTANCETYPES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are written architectures first, then allowed and excluded types, which is not
        // the descriptor order. An empty but non-null list still produces an empty array.
        input.architectures?.let { listField(ARCHITECTURES_DESCRIPTOR) {
            for(str0 in it) {
                // Each Architecture is written as its value string, the counterpart of fromValue
                // on read.
                serializeString(str0.value)
            }
        } }
        input.allowedInstanceTypes?.let { listField(ALLOWEDINSTANCETYPES_DESCRIPTOR) {
            for(str0 in it) {
                serializeString(str0)
            }
        } }
        input.excludedInstanceTypes?.let { listField(EXCLUDEDINSTANCETYPES_DESCRIPTOR) {
            for(str0 in it) {
                serializeString(str0)
            }
        } }
    }
}
