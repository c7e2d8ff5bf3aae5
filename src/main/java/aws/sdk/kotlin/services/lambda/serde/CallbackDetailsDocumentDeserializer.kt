/*
 * Builds a CallbackDetails from one JSON object. Its two string members are read directly, and the
 * Error object goes to deserializeErrorObjectDocument on the same deserializer. The builder is
 * finalized only after the closing brace is reached.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CallbackDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Keys may arrive in any order. A key that appears twice overwrites the earlier value.
 */
fun deserializeCallbackDetailsDocument(deserializer: Deserializer): CallbackDetails {
    val builder = CallbackDetails.Builder()
    val CALLBACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CallbackId"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Result"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALLBACKID_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(RESULT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // An unrecognized key falls to skipValue, which consumes its whole value, nested or
            // not, so the loop stays aligned on key boundaries.
            when (findNextFieldIndex()) {
                CALLBACKID_DESCRIPTOR.index -> builder.callbackId = deserializeString()
                ERROR_DESCRIPTOR.index -> builder.error = deserializeErrorObjectDocument(deserializer)
                RESULT_DESCRIPTOR.index -> builder.result = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after the loop and before build, so it sees every member the object
    // supplied.
    builder.correctErrors()
    return builder.build()
}
