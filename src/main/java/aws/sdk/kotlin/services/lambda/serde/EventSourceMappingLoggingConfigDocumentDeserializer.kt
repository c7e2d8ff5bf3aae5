/*
 * Reads one JSON object into an EventSourceMappingLoggingConfig, where SystemLogLevel is the only
 * recognized member. Every other member is skipped, and the loop stops when findNextFieldIndex
 * returns null. The builder then gets correctErrors and build, so an absent level stays unset.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EventSourceMappingLoggingConfig
import aws.sdk.kotlin.services.lambda.model.EventSourceMappingSystemLogLevel
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEventSourceMappingLoggingConfigDocument(deserializer: Deserializer): EventSourceMappingLoggingConfig {
    val builder = EventSourceMappingLoggingConfig.Builder()
    // The descriptor declares an enum kind, but the value is read off the wire as a plain string
    // and converted afterwards.
    val systemLogLevelDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SystemLogLevel"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(systemLogLevelDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                systemLogLevelDescriptor.index -> {
                    // fromValue maps the raw string to the enum type, the reverse of the .value
                    // that the serializer writes.
                    builder.systemLogLevel = deserializeString()
                        .let { EventSourceMappingSystemLogLevel.fromValue(it) }
                }
                null -> {
                    break@loop
                }
                else -> {
                    skipValue()
                }
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
