/*
 * Writes a SelfManagedKafkaEventSourceConfig as a JSON object through the generic Serializer. It
 * builds two field descriptors on each call and registers them in an object descriptor. Those same
 * descriptors then both declare the struct and tag each value as it is written. Writing the nested
 * registry config is handed to serializeKafkaSchemaRegistryConfigDocument.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SelfManagedKafkaEventSourceConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun Serializer.serializeSelfManagedKafkaEventSourceConfigDocument(input: SelfManagedKafkaEventSourceConfig) {
    val CONSUMERGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConsumerGroupId"))
    val SCHEMAREGISTRYCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SchemaRegistryConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONSUMERGROUPID_DESCRIPTOR)
        field(SCHEMAREGISTRYCONFIG_DESCRIPTOR)
    }
    serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are skipped rather than written as JSON null, so when both are null only
        // the empty struct is written.
        input.consumerGroupId?.let { field(CONSUMERGROUPID_DESCRIPTOR, it) }
        input.schemaRegistryConfig?.let { field(SCHEMAREGISTRYCONFIG_DESCRIPTOR, it, ::serializeKafkaSchemaRegistryConfigDocument) }
    }
}
