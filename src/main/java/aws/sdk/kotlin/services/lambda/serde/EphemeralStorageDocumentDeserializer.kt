/*
 * Reads an EphemeralStorage from the current JSON object, taking "Size" as an int and skipping
 * every other member. The caller owns the Deserializer's position.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEphemeralStorageDocument(deserializer: Deserializer): aws.sdk.kotlin.services.lambda.model.EphemeralStorage {
    val builder = aws.sdk.kotlin.services.lambda.model.EphemeralStorage.Builder()
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Size"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIZE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // If "Size" appears more than once, the last value wins, since each read
                // overwrites the builder field.
                SIZE_DESCRIPTOR.index -> builder.size = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs even when "Size" was absent, before build.
    builder.correctErrors()
    return builder.build()
}
