/*
 * Writes a TenancyConfig as a JSON object holding at most one key, TenantIsolationMode, set from
 * the enum's wire string.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.TenancyConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the shape as a JSON object; a null member is left out.
 */
internal fun serializeTenancyConfigDocument(serializer: Serializer, input: TenancyConfig) {
    val TENANTISOLATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TenantIsolationMode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TENANTISOLATIONMODE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // If tenantIsolationMode is null, nothing is written inside the struct; otherwise the
        // enum's value string is written under the key.
        input.tenantIsolationMode?.let { field(TENANTISOLATIONMODE_DESCRIPTOR, it.value) }
    }
}
