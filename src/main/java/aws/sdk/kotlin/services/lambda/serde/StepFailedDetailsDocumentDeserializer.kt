/*
 * Reads a StepFailedDetails object from a structured deserializer. The Error and RetryDetails
 * members go to their own nested document deserializers, any other member is discarded, and the
 * built value is returned.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.StepFailedDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeStepFailedDetailsDocument(deserializer: Deserializer): StepFailedDetails {
    val builder = StepFailedDetails.Builder()
    val errorDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val retryDetailsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RetryDetails"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(errorDescriptor)
        field(retryDetailsDescriptor)
    }
    // Each pass asks for the next member's descriptor index. Null marks the end of the object and
    // stops the loop, while an unknown member name such as "Extra" is skipped so the reader stays
    // aligned on the next member.
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                errorDescriptor.index -> builder.error = deserializeEventErrorDocument(deserializer)
                retryDetailsDescriptor.index -> builder.retryDetails = deserializeRetryDetailsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
