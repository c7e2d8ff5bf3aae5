/*
 * Writes a PropagateTags value as a JSON object under the same "ExplicitTags" and "Mode" names
 * that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PropagateTags
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePropagateTagsDocument(serializer: Serializer, input: PropagateTags) {
    val EXPLICITTAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ExplicitTags"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Mode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPLICITTAGS_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is left out rather than written as null. Mode is written first, as the
        // enum's string value.
        input.mode?.let { field(MODE_DESCRIPTOR, it.value) }
        // An empty but non-null map still produces an "ExplicitTags" object, just with no entries.
        if (input.explicitTags != null) {
            mapField(EXPLICITTAGS_DESCRIPTOR) {
                input.explicitTags.forEach { (key, value) -> entry(key, value) }
            }
        }
    }
}
