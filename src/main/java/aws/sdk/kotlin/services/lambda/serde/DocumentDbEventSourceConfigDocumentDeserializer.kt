/*
 * Reads a DocumentDbEventSourceConfig from a JSON object with three string members:
 * CollectionName, DatabaseName and FullDocument. Each descriptor registered in OBJ_DESCRIPTOR
 * gives its member an index. The loop asks for the next field's index and sends the value to the
 * matching builder property. FullDocument is read with deserializeString and kept as a raw string.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DocumentDbEventSourceConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDocumentDbEventSourceConfigDocument(deserializer: Deserializer): DocumentDbEventSourceConfig {
    val builder = DocumentDbEventSourceConfig.Builder()
    val COLLECTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CollectionName"))
    val DATABASENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatabaseName"))
    val FULLDOCUMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FullDocument"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COLLECTIONNAME_DESCRIPTOR)
        field(DATABASENAME_DESCRIPTOR)
        field(FULLDOCUMENT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object is used up, which ends the loop. Any key
        // without a descriptor is consumed by skipValue, so the reader stays lined up on the next
        // key.
        loop@while (true) {
            when (findNextFieldIndex()) {
                COLLECTIONNAME_DESCRIPTOR.index -> builder.collectionName = deserializeString()
                DATABASENAME_DESCRIPTOR.index -> builder.databaseName = deserializeString()
                FULLDOCUMENT_DESCRIPTOR.index -> builder.fullDocument = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after the loop and before build, so it sees every member the body
    // supplied.
    builder.correctErrors()
    return builder.build()
}
