/*
 * Writes a SnapStart value as a JSON-style structure through the given Serializer, declaring a
 * single enum field named ApplyOn and emitting that field only when the input has a value for it.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SnapStart
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSnapStartDocument(serializer: Serializer, input: SnapStart) {
    val APPLYON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ApplyOn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLYON_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When applyOn is null, no ApplyOn member is written; otherwise the enum's value property
        // is written under that name.
        input.applyOn?.let { field(APPLYON_DESCRIPTOR, it.value) }
    }
}
