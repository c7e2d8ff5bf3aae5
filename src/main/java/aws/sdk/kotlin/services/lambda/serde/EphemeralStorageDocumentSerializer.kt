/*
 * Writes an EphemeralStorage as a JSON object with one integer member, "Size". This is the same
 * key that deserializeEphemeralStorageDocument reads back.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeEphemeralStorageDocument(serializer: Serializer, input: aws.sdk.kotlin.services.lambda.model.EphemeralStorage) {
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Size"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIZE_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // input.size is passed straight to field, with no null check in this function.
            field(SIZE_DESCRIPTOR, input.size)
        }
        .endStruct()
}
