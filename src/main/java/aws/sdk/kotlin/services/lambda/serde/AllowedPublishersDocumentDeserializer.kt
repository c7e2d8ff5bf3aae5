/*
 * Reads an allowed-publishers object whose only member is a list of signing profile version
 * strings. The outer loop finds the SigningProfileVersionArns key and reads the JSON array into a
 * fresh mutable list. Other keys are skipped, and the builder is built once the object ends.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.AllowedPublishers
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; keys not listed are skipped, and absent members stay null.
 */
internal fun deserializeAllowedPublishersDocument(deserializer: Deserializer): AllowedPublishers {
    val builder = AllowedPublishers.Builder()
    // SerialKind.List makes deserializeList treat the value as a JSON array.
    val SIGNINGPROFILEVERSIONARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SigningProfileVersionArns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIGNINGPROFILEVERSIONARNS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated key replaces the earlier list instead of appending to it.
                SIGNINGPROFILEVERSIONARNS_DESCRIPTOR.index -> builder.signingProfileVersionArns = deserializer.deserializeList(SIGNINGPROFILEVERSIONARNS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Null elements are dropped while the others keep their order, so ["a",
                        // null, "b"] becomes [a, b].
                        val el0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    // An empty array yields an empty list rather than null. Duplicate strings are
                    // kept.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
