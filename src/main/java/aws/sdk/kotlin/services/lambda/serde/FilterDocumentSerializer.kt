/*
 * Writes a Filter as a JSON object whose only key is "Pattern", the same name the Filter
 * deserializer reads.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Filter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFilterDocument(serializer: Serializer, input: Filter) {
    val PATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Pattern"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PATTERN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null pattern writes no key, so an unset filter becomes an empty object.
        input.pattern?.let { field(PATTERN_DESCRIPTOR, it) }
    }
}
