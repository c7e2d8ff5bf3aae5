/*
 * Reads a JSON object into a ContextDetails by matching the member names Error, ReplayChildren and
 * Result to descriptors and filling a builder as each one is found, then building it. Error is
 * handed to the nested error-object reader, and the other two members are read as a boolean and a
 * string.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ContextDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeContextDetailsDocument(deserializer: Deserializer): ContextDetails {
    val builder = ContextDetails.Builder()
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val REPLAYCHILDREN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ReplayChildren"))
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Result"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERROR_DESCRIPTOR)
        field(REPLAYCHILDREN_DESCRIPTOR)
        field(RESULT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the object's end. An unknown key
        // such as "Extra" falls to skipValue, which consumes its value so that reading continues
        // at the next key.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERROR_DESCRIPTOR.index -> builder.error = deserializeErrorObjectDocument(deserializer)
                REPLAYCHILDREN_DESCRIPTOR.index -> builder.replayChildren = deserializeBoolean()
                RESULT_DESCRIPTOR.index -> builder.result = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
