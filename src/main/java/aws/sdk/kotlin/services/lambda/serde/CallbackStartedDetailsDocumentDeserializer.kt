/*
 * Reads a JSON object into CallbackStartedDetails, taking CallbackId as a string and the two
 * timeout keys as integers. Unknown keys are skipped, and the result is built once the object
 * ends.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CallbackStartedDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCallbackStartedDetailsDocument(deserializer: Deserializer): CallbackStartedDetails {
    val builder = CallbackStartedDetails.Builder()
    val CALLBACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CallbackId"))
    val HEARTBEATTIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("HeartbeatTimeout"))
    val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Timeout"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALLBACKID_DESCRIPTOR)
        field(HEARTBEATTIMEOUT_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CALLBACKID_DESCRIPTOR.index -> builder.callbackId = deserializeString()
                // HeartbeatTimeout and Timeout use separate descriptors, so {"Timeout": 60} sets
                // only timeout and leaves heartbeatTimeout unset.
                HEARTBEATTIMEOUT_DESCRIPTOR.index -> builder.heartbeatTimeout = deserializeInt()
                TIMEOUT_DESCRIPTOR.index -> builder.timeout = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Each match assigns its builder member, so a repeated key, such as two Timeout entries, keeps
    // the later value.
    builder.correctErrors()
    return builder.build()
}
