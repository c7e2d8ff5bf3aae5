/*
 * Reads a JSON object with an integer ExecutionTimeout and a nested Input object into
 * ExecutionStartedDetails. It handles each key as it appears and skips unknown ones until the
 * object closes.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ExecutionStartedDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeExecutionStartedDetailsDocument(deserializer: Deserializer): ExecutionStartedDetails {
    val builder = ExecutionStartedDetails.Builder()
    val EXECUTIONTIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ExecutionTimeout"))
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Input"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONTIMEOUT_DESCRIPTOR)
        field(INPUT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The timeout is taken as a plain JSON integer, and no unit conversion happens
                // here.
                EXECUTIONTIMEOUT_DESCRIPTOR.index -> builder.executionTimeout = deserializeInt()
                // The nested Input object is read from the same stream by the event-input reader,
                // which leaves the cursor after it for the next key.
                INPUT_DESCRIPTOR.index -> builder.input = deserializeEventInputDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
