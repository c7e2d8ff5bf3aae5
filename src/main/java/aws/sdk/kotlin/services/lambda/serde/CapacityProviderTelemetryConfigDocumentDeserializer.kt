/*
 * Reads a CapacityProviderTelemetryConfig whose only recognized key, LoggingConfig, is parsed by
 * deserializeCapacityProviderLoggingConfigDocument. This reader is the step between
 * CapacityProvider's TelemetryConfig and the logging fields.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProviderTelemetryConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a CapacityProviderTelemetryConfig.
 */
internal fun deserializeCapacityProviderTelemetryConfigDocument(deserializer: Deserializer): CapacityProviderTelemetryConfig {
    val builder = CapacityProviderTelemetryConfig.Builder()
    val LOGGINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LoggingConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOGGINGCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader consumes the whole LoggingConfig object, including its own
                // unknown keys, so this loop resumes at the next key of this object.
                LOGGINGCONFIG_DESCRIPTOR.index -> builder.loggingConfig = deserializeCapacityProviderLoggingConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // An object that lacks LoggingConfig still builds, with loggingConfig unset.
    builder.correctErrors()
    return builder.build()
}
