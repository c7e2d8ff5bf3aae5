/*
 * Reads a StepStartedDetails object that declares no members, so every member in the input is
 * skipped until the end of the object. The result therefore carries no data from the payload.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.StepStartedDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeStepStartedDetailsDocument(deserializer: Deserializer): StepStartedDetails {
    val builder = StepStartedDetails.Builder()
    val objDescriptor = SdkObjectDescriptor.build {
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
