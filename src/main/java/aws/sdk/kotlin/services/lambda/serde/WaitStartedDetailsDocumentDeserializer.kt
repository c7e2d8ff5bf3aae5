/*
 * Reads a JSON object into a WaitStartedDetails, taking "Duration" as an integer and
 * "ScheduledEndTimestamp" as an instant. Fields are filled into a builder in whatever order the
 * deserializer yields them, then built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.WaitStartedDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeWaitStartedDetailsDocument(deserializer: Deserializer): WaitStartedDetails {
    val builder = WaitStartedDetails.Builder()
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Duration"))
    val SCHEDULEDENDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ScheduledEndTimestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(DURATION_DESCRIPTOR)
        field(SCHEDULEDENDTIMESTAMP_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DURATION_DESCRIPTOR.index -> builder.duration = deserializeInt()
                // The timestamp is read as epoch seconds, so a value of 90 becomes the instant 90
                // seconds after the Unix epoch.
                SCHEDULEDENDTIMESTAMP_DESCRIPTOR.index -> builder.scheduledEndTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // A null index means the object has no more fields, and it is the only exit from
                // this loop; unknown keys are consumed by skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
