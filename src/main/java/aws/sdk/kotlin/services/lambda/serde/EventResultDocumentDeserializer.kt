/*
 * Reads one JSON object into an EventResult. Each member name is matched against the Payload
 * (string) and Truncated (boolean) descriptors, and its value goes to the matching builder
 * property. Any other member is skipped. When the object has no more members, the builder gets
 * correctErrors and then build, so a member missing from the input leaves its property unset.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EventResult
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEventResultDocument(deserializer: Deserializer): EventResult {
    val builder = EventResult.Builder()
    val payloadDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Payload"))

    val truncatedDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Truncated"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(payloadDescriptor)
        field(truncatedDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // The loop runs until findNextFieldIndex returns null at the end of the object. If a
        // member appears twice, the later value overwrites the earlier one in the builder.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // deserialize the payload
                payloadDescriptor.index -> {
                    builder.payload = deserializeString()
                }
                // deserialize the truncated flag
                truncatedDescriptor.index -> {
                    builder.truncated = deserializeBoolean()
                }
                null -> {
                    break@loop
                }
                else -> {
                    // Skipping consumes the unrecognized value, so the next findNextFieldIndex
                    // call starts at the member after it.
                    skipValue()
                }
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
