/*
 * Reads a JSON object into a WaitSucceededDetails, keeping only the integer "Duration" field and
 * skipping every other key until the deserializer reports no further field.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.WaitSucceededDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeWaitSucceededDetailsDocument(deserializer: Deserializer): WaitSucceededDetails {
    val builder = WaitSucceededDetails.Builder()
    val DURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Duration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(DURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If "Duration" appears more than once, each match assigns it again, so the last
                // value wins.
                DURATION_DESCRIPTOR.index -> builder.duration = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
