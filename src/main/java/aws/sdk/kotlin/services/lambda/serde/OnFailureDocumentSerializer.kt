/*
 * Writes an OnFailure as a JSON object whose only possible member is the Destination string, using
 * the same descriptor name and kind that the OnFailure deserializer reads.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.OnFailure
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeOnFailureDocument(serializer: Serializer, input: OnFailure) {
    val destinationDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Destination"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(destinationDescriptor)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null destination writes no Destination member at all, rather than a JSON null value.
        input.destination?.let { field(destinationDescriptor, it) }
    }
}
