/*
 * Writes a CapacityProviderPermissionsConfig as an object that holds the operator role key.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProviderPermissionsConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a CapacityProviderPermissionsConfig as a JSON object.
 */
internal fun serializeCapacityProviderPermissionsConfigDocument(serializer: Serializer, input: CapacityProviderPermissionsConfig) {
    val CAPACITYPROVIDEROPERATORROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CapacityProviderOperatorRoleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYPROVIDEROPERATORROLEARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Unlike the other writers here, this member goes to field directly, with no ?.let guard,
        // so no branch in this function leaves the key out.
        field(CAPACITYPROVIDEROPERATORROLEARN_DESCRIPTOR, input.capacityProviderOperatorRoleArn)
    }
}
