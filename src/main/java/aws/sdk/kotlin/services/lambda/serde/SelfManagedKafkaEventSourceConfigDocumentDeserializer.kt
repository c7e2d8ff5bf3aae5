/*
 * Reads a SelfManagedKafkaEventSourceConfig from one JSON object. ConsumerGroupId is copied as a
 * string, and SchemaRegistryConfig is handed to deserializeKafkaSchemaRegistryConfigDocument,
 * which reads the nested object from the same deserializer. Unknown keys are skipped, and the
 * builder is corrected and built once the object ends.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SelfManagedKafkaEventSourceConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSelfManagedKafkaEventSourceConfigDocument(deserializer: Deserializer): SelfManagedKafkaEventSourceConfig {
    val builder = SelfManagedKafkaEventSourceConfig.Builder()
    val CONSUMERGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConsumerGroupId"))
    val SCHEMAREGISTRYCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SchemaRegistryConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONSUMERGROUPID_DESCRIPTOR)
        field(SCHEMAREGISTRYCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONSUMERGROUPID_DESCRIPTOR.index -> builder.consumerGroupId = deserializeString()
                // Passing the outer deserializer means the nested reader continues from the
                // current position. After it returns, the loop reads the next key of this object.
                SCHEMAREGISTRYCONFIG_DESCRIPTOR.index -> builder.schemaRegistryConfig = deserializeKafkaSchemaRegistryConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
