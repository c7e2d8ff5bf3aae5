/*
 * Reads a SelfManagedEventSource whose only member, Endpoints, is a map from string keys to lists
 * of strings. The map and each inner list are read with nested reader blocks on the same
 * deserializer. These blocks build mutable collections, and the finished map is assigned to the
 * builder. Null map values and null list elements are dropped rather than stored.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SelfManagedEventSource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSelfManagedEventSourceDocument(deserializer: Deserializer): SelfManagedEventSource {
    val builder = SelfManagedEventSource.Builder()
    val ENDPOINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Endpoints"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENDPOINTS_DESCRIPTOR.index -> builder.endpoints =
                    deserializer.deserializeMap(ENDPOINTS_DESCRIPTOR) {
                        // Holds the entries as they are read, and a repeated key replaces its
                        // earlier list.
                        val map0 = mutableMapOf<String, List<String>>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A null value is consumed with deserializeNull, and continue then
                            // skips the put, so that key is left out of the map. For example,
                            // {"K": ["a", null, "b"], "J": null} yields a map with only K, mapped
                            // to [a, b].
                            val v0 = if (nextHasValue()) {
                                // The inner list is read with the same Endpoints descriptor as the
                                // map.
                                deserializer.deserializeList(ENDPOINTS_DESCRIPTOR) {
                                    val col1 = mutableListOf<String>()
                                    while (hasNextElement()) {
                                        // A null element is consumed and skipped, so the list
                                        // holds only non-null strings.
                                        val el1 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                                        col1.add(el1)
                                    }
                                    col1
                                }
                            } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        // An empty JSON object gives an empty map, not null.
                        map0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
