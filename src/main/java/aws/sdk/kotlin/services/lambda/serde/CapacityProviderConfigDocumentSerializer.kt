/*
 * Writes a CapacityProviderConfig by opening a struct scope. When its one member is present, the
 * nested object goes to serializeLambdaManagedInstancesCapacityProviderConfigDocument through the
 * field helper.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProviderConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the shape as a JSON object; a null member is left out.
 */
internal fun serializeCapacityProviderConfigDocument(serializer: Serializer, input: CapacityProviderConfig) {
    val LAMBDAMANAGEDINSTANCESCAPACITYPROVIDERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LambdaManagedInstancesCapacityProviderConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAMBDAMANAGEDINSTANCESCAPACITYPROVIDERCONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The function reference lets the field helper open the nested object under this key and
        // call the nested writer on the value. A config with this member unset writes no fields
        // inside the struct scope.
        input.lambdaManagedInstancesCapacityProviderConfig?.let { field(LAMBDAMANAGEDINSTANCESCAPACITYPROVIDERCONFIG_DESCRIPTOR, it, ::serializeLambdaManagedInstancesCapacityProviderConfigDocument) }
    }
}
