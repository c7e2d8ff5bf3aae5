/*
 * Reads one JSON object into a KafkaSchemaRegistryConfig by matching each member name against four
 * field descriptors and storing the value on a builder. The two list members are read element by
 * element, and each element goes through its own document deserializer. Members not in the
 * descriptor are skipped. The loop ends when no field index remains, and then correctErrors runs
 * on the builder before build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.KafkaSchemaRegistryConfig
import aws.sdk.kotlin.services.lambda.model.SchemaRegistryEventRecordFormat
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeKafkaSchemaRegistryConfigDocument(deserializer: Deserializer): KafkaSchemaRegistryConfig {
    val builder = KafkaSchemaRegistryConfig.Builder()
    val ACCESSCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AccessConfigs"))
    val EVENTRECORDFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EventRecordFormat"))
    val SCHEMAREGISTRYURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaRegistryURI"))
    val SCHEMAVALIDATIONCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SchemaValidationConfigs"))
    // The object descriptor registers the four fields, so findNextFieldIndex can map a member name
    // such as "SchemaRegistryURI" to that descriptor's index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESSCONFIGS_DESCRIPTOR)
        field(EVENTRECORDFORMAT_DESCRIPTOR)
        field(SCHEMAREGISTRYURI_DESCRIPTOR)
        field(SCHEMAVALIDATIONCONFIGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null result means the object has ended and breaks the loop. Any other index that
            // matches no descriptor falls to skipValue, so extra members do not make parsing fail.
            when(findNextFieldIndex()) {
                ACCESSCONFIGS_DESCRIPTOR.index -> builder.accessConfigs = buildList {
                        val col0 = deserializer.deserializeList(ACCESSCONFIGS_DESCRIPTOR)
                        while(col0.hasNextElement()) {
                            // A null element inside AccessConfigs throws a
                            // DeserializationException instead of being added, so the resulting
                            // list never holds nulls.
                            val el0 = if (col0.nextHasValue()) {
                                deserializeKafkaSchemaRegistryAccessConfigDocument(deserializer)
                            } else throw DeserializationException("Invalid server response, missing required field from 'AccessConfigs'.")
                            add(el0)
                        }
                    }
                // The raw string is mapped to the enum through fromValue, so how an unrecognized
                // value is handled is decided there, not here.
                EVENTRECORDFORMAT_DESCRIPTOR.index -> builder.eventRecordFormat = SchemaRegistryEventRecordFormat.fromValue(deserializeString())
                SCHEMAREGISTRYURI_DESCRIPTOR.index -> builder.schemaRegistryUri = deserializeString()
                SCHEMAVALIDATIONCONFIGS_DESCRIPTOR.index -> builder.schemaValidationConfigs = buildList {
                        val col0 = deserializer.deserializeList(SCHEMAVALIDATIONCONFIGS_DESCRIPTOR)
                        while(col0.hasNextElement()) {
                            // Null elements in SchemaValidationConfigs are rejected in the same
                            // way as in AccessConfigs.
                            val el0 = if (col0.nextHasValue()) {
                                deserializeKafkaSchemaValidationConfigDocument(deserializer)
                            } else throw DeserializationException("Invalid server response, missing required field from 'SchemaValidationConfigs'.")
                            add(el0)
                        }
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors is called before build, so any adjustment it makes to the builder is in place
    // when the object is constructed.
    builder.correctErrors()
    return builder.build()
}
