/*
 * Reads a StepSucceededDetails object and returns the built value. Result goes to the event result
 * deserializer, RetryDetails goes to the retry details deserializer, and any other member is
 * skipped.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.StepSucceededDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeStepSucceededDetailsDocument(deserializer: Deserializer): StepSucceededDetails {
    val builder = StepSucceededDetails.Builder()
    val resultDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Result"))
    val retryDetailsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RetryDetails"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(resultDescriptor)
        field(retryDetailsDescriptor)
    }
    // Members may arrive in any order because the loop matches each one by descriptor index. A
    // member missing from the input leaves its builder property unset.
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                resultDescriptor.index -> builder.result = deserializeEventResultDocument(deserializer)
                retryDetailsDescriptor.index -> builder.retryDetails = deserializeRetryDetailsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the loop has set every member the input carried, and before
    // build().
    builder.correctErrors()
    return builder.build()
}
