/*
 * Reads a TenancyConfig JSON object whose only known key is TenantIsolationMode. That key is read
 * as a string and converted to a TenantIsolationMode with fromValue, and then the builder is
 * corrected and built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.TenancyConfig
import aws.sdk.kotlin.services.lambda.model.TenantIsolationMode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; keys not listed are skipped, and absent members stay null.
 */
internal fun deserializeTenancyConfigDocument(deserializer: Deserializer): TenancyConfig {
    val builder = TenancyConfig.Builder()
    val TENANTISOLATIONMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TenantIsolationMode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TENANTISOLATIONMODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated TenantIsolationMode key replaces the earlier value, because every
                // match assigns the member again.
                TENANTISOLATIONMODE_DESCRIPTOR.index -> builder.tenantIsolationMode = TenantIsolationMode.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors and build run once, after the loop has consumed the whole object.
    builder.correctErrors()
    return builder.build()
}
