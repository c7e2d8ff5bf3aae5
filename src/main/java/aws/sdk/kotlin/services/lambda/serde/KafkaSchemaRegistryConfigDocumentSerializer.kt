/*
 * Writes a KafkaSchemaRegistryConfig as a JSON object, using the same four member names that the
 * matching deserializer reads. Each property is written only when it is non-null, so a null
 * property leaves its member out rather than writing null. The two list properties become JSON
 * arrays, and each element goes through its own document serializer.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.KafkaSchemaRegistryConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeKafkaSchemaRegistryConfigDocument(serializer: Serializer, input: KafkaSchemaRegistryConfig) {
    val ACCESSCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AccessConfigs"))
    val EVENTRECORDFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EventRecordFormat"))
    val SCHEMAREGISTRYURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaRegistryURI"))
    val SCHEMAVALIDATIONCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SchemaValidationConfigs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESSCONFIGS_DESCRIPTOR)
        field(EVENTRECORDFORMAT_DESCRIPTOR)
        field(SCHEMAREGISTRYURI_DESCRIPTOR)
        field(SCHEMAVALIDATIONCONFIGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Members are emitted in the order of these calls (URI, format, access configs, validation
        // configs), not in the order fields were added to the descriptor.
        input.schemaRegistryUri?.let { field(SCHEMAREGISTRYURI_DESCRIPTOR, it) }
        // The enum is written as its string value, which is the form fromValue reads back.
        input.eventRecordFormat?.let { field(EVENTRECORDFORMAT_DESCRIPTOR, it.value) }
        // An empty but non-null list is still written as an empty array; only a null list omits
        // the member.
        input.accessConfigs?.let { list ->
            listField(ACCESSCONFIGS_DESCRIPTOR) {
                list.forEach { listItem0 ->
                    serializeSdkSerializable(listItem0.asSdkSerializable(::serializeKafkaSchemaRegistryAccessConfigDocument))
                }
            }
        }
        input.schemaValidationConfigs?.let { list ->
            listField(SCHEMAVALIDATIONCONFIGS_DESCRIPTOR) {
                list.forEach { listItem0 ->
                    serializeSdkSerializable(listItem0.asSdkSerializable(::serializeKafkaSchemaValidationConfigDocument))
                }
            }
        }
    }

}
