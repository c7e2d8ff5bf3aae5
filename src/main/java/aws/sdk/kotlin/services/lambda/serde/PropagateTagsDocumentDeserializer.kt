/*
 * Reads a PropagateTags structure from a JSON object using a Deserializer that the caller
 * supplies. "ExplicitTags" becomes a string-to-string map, "Mode" is converted through
 * PropagateTagsMode.fromValue, and other keys are skipped. After the field loop ends, the builder
 * is corrected and built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PropagateTags
import aws.sdk.kotlin.services.lambda.model.PropagateTagsMode
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePropagateTagsDocument(deserializer: Deserializer): PropagateTags {
    val builder = PropagateTags.Builder()
    val EXPLICITTAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ExplicitTags"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Mode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPLICITTAGS_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                EXPLICITTAGS_DESCRIPTOR.index -> builder.explicitTags =
                    deserializer.deserializeMap(EXPLICITTAGS_DESCRIPTOR) {
                        // A fresh map is built each time the key appears, so a repeated
                        // "ExplicitTags" replaces the earlier map on the builder, and a repeated
                        // tag key inside one map keeps its last value.
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // One entry without a value makes the whole read fail with a
                            // DeserializationException, instead of storing a null in the map.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'ExplicitTags'.")
                            }
                            val v0 = deserializeString()
                            map0[k0] = v0
                        }
                        map0
                    }
                // The raw string goes through fromValue, so how an unrecognized mode is
                // represented is decided by PropagateTagsMode, not by this loop.
                MODE_DESCRIPTOR.index -> builder.mode = PropagateTagsMode.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
