/*
 * Reads a CapacityProviderPermissionsConfig whose single recognized key,
 * CapacityProviderOperatorRoleArn, is read as a string. Any other key is skipped, and an object
 * without this key leaves the member unset when the builder is built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProviderPermissionsConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a CapacityProviderPermissionsConfig.
 */
internal fun deserializeCapacityProviderPermissionsConfigDocument(deserializer: Deserializer): CapacityProviderPermissionsConfig {
    val builder = CapacityProviderPermissionsConfig.Builder()
    val CAPACITYPROVIDEROPERATORROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CapacityProviderOperatorRoleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYPROVIDEROPERATORROLEARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each occurrence of this key overwrites the builder member, so
                // {"CapacityProviderOperatorRoleArn": "a", "CapacityProviderOperatorRoleArn": "b"}
                // ends with "b".
                CAPACITYPROVIDEROPERATORROLEARN_DESCRIPTOR.index -> builder.capacityProviderOperatorRoleArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
