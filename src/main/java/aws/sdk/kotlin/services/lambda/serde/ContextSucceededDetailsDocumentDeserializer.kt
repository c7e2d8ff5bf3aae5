/*
 * Reads a JSON object into a ContextSucceededDetails, handing its Result member to the
 * event-result reader and skipping other keys before building.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ContextSucceededDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeContextSucceededDetailsDocument(deserializer: Deserializer): ContextSucceededDetails {
    val builder = ContextSucceededDetails.Builder()
    // Result is declared here as a Struct, unlike the string Result in ContextDetails, which
    // matches the nested object that deserializeEventResultDocument reads.
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Result"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESULT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // With no Result key, builder.result is never assigned and keeps the builder's
            // default.
            when (findNextFieldIndex()) {
                RESULT_DESCRIPTOR.index -> builder.result = deserializeEventResultDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
