/*
 * Writes a KafkaSchemaRegistryAccessConfig as a JSON object with Type and URI string keys, the
 * same names the reader above matches.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.KafkaSchemaRegistryAccessConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeKafkaSchemaRegistryAccessConfigDocument(serializer: Serializer, input: KafkaSchemaRegistryAccessConfig) {
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("URI"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(URI_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is not written at all, so a config with only uri set produces an object
        // with just the URI key.
        input.type?.let { field(TYPE_DESCRIPTOR, it) }
        input.uri?.let { field(URI_DESCRIPTOR, it) }
    }
}
