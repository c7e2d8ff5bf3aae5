/*
 * Reads one JSON object into a LayersListItem. Three field descriptors are registered in one
 * object descriptor, and the struct loop matches each incoming key by descriptor index and stores
 * its value on the builder. LatestMatchingVersion is handed to the layer-version item reader on
 * the same deserializer.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LayersListItem
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLayersListItemDocument(deserializer: Deserializer): LayersListItem {
    val builder = LayersListItem.Builder()
    val LATESTMATCHINGVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LatestMatchingVersion"))
    val LAYERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LayerArn"))
    val LAYERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LayerName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LATESTMATCHINGVERSION_DESCRIPTOR)
        field(LAYERARN_DESCRIPTOR)
        field(LAYERNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown keys are skipped, so extra fields in the JSON do not fail the read; null
            // marks the end of the object.
            when (findNextFieldIndex()) {
                LATESTMATCHINGVERSION_DESCRIPTOR.index -> builder.latestMatchingVersion = deserializeLayerVersionsListItemDocument(deserializer)
                LAYERARN_DESCRIPTOR.index -> builder.layerArn = deserializeString()
                LAYERNAME_DESCRIPTOR.index -> builder.layerName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys absent from the JSON leave their builder property unset, and correctErrors runs on the
    // builder before build().
    builder.correctErrors()
    return builder.build()
}
