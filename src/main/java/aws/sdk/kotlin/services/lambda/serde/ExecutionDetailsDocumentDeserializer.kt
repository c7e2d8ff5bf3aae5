/*
 * Reads one JSON object into an ExecutionDetails. The InputPayload string is copied into the
 * builder, and every other member is skipped until findNextFieldIndex returns null. The builder
 * then gets correctErrors and build, so a missing InputPayload stays unset.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ExecutionDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeExecutionDetailsDocument(deserializer: Deserializer): ExecutionDetails {
    val builder = ExecutionDetails.Builder()
    val inputPayloadDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InputPayload"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(inputPayloadDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                inputPayloadDescriptor.index -> {
                    builder.inputPayload = deserializeString()
                }
                null -> {
                    break@loop
                }
                else -> {
                    // Skipping consumes the unrecognized value, so the reader moves past it before
                    // the next findNextFieldIndex call.
                    skipValue()
                }
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
