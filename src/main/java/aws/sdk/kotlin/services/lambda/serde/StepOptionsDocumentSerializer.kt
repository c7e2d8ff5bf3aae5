/*
 * Writes a StepOptions value as a structured object whose only possible member is
 * NextAttemptDelaySeconds, written as an integer.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.StepOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStepOptionsDocument(serializer: Serializer, input: StepOptions) {
    val nextAttemptDelaySecondsDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("NextAttemptDelaySeconds"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(nextAttemptDelaySecondsDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // A null delay writes no member, giving an empty object, while a delay of 30 writes
        // NextAttemptDelaySeconds with the value 30.
        input.nextAttemptDelaySeconds?.let {
            field(nextAttemptDelaySecondsDescriptor, it)
        }
    }
}
