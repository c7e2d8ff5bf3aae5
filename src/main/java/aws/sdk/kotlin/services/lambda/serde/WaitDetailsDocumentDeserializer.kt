/*
 * Reads a WaitDetails from a JSON object. It sets scheduledEndTimestamp when the
 * ScheduledEndTimestamp key appears and skips every other key until findNextFieldIndex returns
 * null, then corrects and builds the builder. If the key is absent, the timestamp stays unset.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.WaitDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun Deserializer.deserializeWaitDetailsDocument(): WaitDetails {
    val SCHEDULEDENDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ScheduledEndTimestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SCHEDULEDENDTIMESTAMP_DESCRIPTOR)
    }
    
    return deserializeStruct(OBJ_DESCRIPTOR) {
        val builder = WaitDetails.Builder()
        while(true) {
            when (findNextFieldIndex()) {
                // The value is parsed as a number of seconds since the Unix epoch, not as a date
                // string.
                SCHEDULEDENDTIMESTAMP_DESCRIPTOR.index -> builder.scheduledEndTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break
                else -> skipValue()
            }
        }
        builder.correctErrors()
        builder.build()
    }
}
