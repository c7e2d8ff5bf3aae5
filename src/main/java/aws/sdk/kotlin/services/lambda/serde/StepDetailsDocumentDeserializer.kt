/*
 * Reads a StepDetails JSON object and returns the built value. A nested Error object is handed to
 * deserializeErrorObjectDocument, and the timestamp is read as epoch seconds.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.StepDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Keys may arrive in any order. A key that appears twice overwrites the earlier value.
 */
fun deserializeStepDetailsDocument(deserializer: Deserializer): StepDetails {
    val builder = StepDetails.Builder()
    val ATTEMPT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Attempt"))
    // Error is a struct, so its value is read by a separate document reader rather than by a
    // scalar read.
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val NEXTATTEMPTTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("NextAttemptTimestamp"))
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Result"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTEMPT_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(NEXTATTEMPTTIMESTAMP_DESCRIPTOR)
        field(RESULT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ATTEMPT_DESCRIPTOR.index -> builder.attempt = deserializeInt()
                // The nested reader gets the same deserializer, so it consumes the whole Error
                // object and the loop resumes at the next key of this object.
                ERROR_DESCRIPTOR.index -> builder.error = deserializeErrorObjectDocument(deserializer)
                // The timestamp is parsed as epoch seconds, so a value such as 1700000000 becomes
                // that many seconds after the Unix epoch.
                NEXTATTEMPTTIMESTAMP_DESCRIPTOR.index -> builder.nextAttemptTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                RESULT_DESCRIPTOR.index -> builder.result = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
