/*
 * Writes a CapacityProviderTelemetryConfig, nesting the logging config through
 * serializeCapacityProviderLoggingConfigDocument when it is set.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProviderTelemetryConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a CapacityProviderTelemetryConfig as a JSON object.
 */
internal fun serializeCapacityProviderTelemetryConfigDocument(serializer: Serializer, input: CapacityProviderTelemetryConfig) {
    val LOGGINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LoggingConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOGGINGCONFIG_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When loggingConfig is null, no field is written for it. Otherwise the nested writer
        // emits only those logging members that are themselves non-null.
        input.loggingConfig?.let { field(LOGGINGCONFIG_DESCRIPTOR, it, ::serializeCapacityProviderLoggingConfigDocument) }
    }
}
