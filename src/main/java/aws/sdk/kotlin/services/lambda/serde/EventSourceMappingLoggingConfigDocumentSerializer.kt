/*
 * Writes an EventSourceMappingLoggingConfig as a JSON object whose only possible member is
 * SystemLogLevel, holding the enum's string value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EventSourceMappingLoggingConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeEventSourceMappingLoggingConfigDocument(serializer: Serializer, input: EventSourceMappingLoggingConfig) {

    val systemLogLevelDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SystemLogLevel"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(systemLogLevelDescriptor)
    }
    serializer.beginStruct(objDescriptor).apply {
        // A null level writes no member at all, so the result is an empty object rather than a
        // null field.
        input.systemLogLevel?.let { systemLogLevel -> field(systemLogLevelDescriptor, systemLogLevel.value) }
    }.endStruct()
}
