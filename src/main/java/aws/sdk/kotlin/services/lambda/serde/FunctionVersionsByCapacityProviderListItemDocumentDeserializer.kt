/*
 * Reads one item of a list of function versions per capacity provider: a FunctionArn string and a
 * State enum. State.fromValue maps the state string. Other keys are skipped, and the loop ends
 * when findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FunctionVersionsByCapacityProviderListItem
import aws.sdk.kotlin.services.lambda.model.State
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a FunctionVersionsByCapacityProviderListItem.
 */
internal fun deserializeFunctionVersionsByCapacityProviderListItemDocument(deserializer: Deserializer): FunctionVersionsByCapacityProviderListItem {
    val builder = FunctionVersionsByCapacityProviderListItem.Builder()
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FUNCTIONARN_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If the body repeats FunctionArn, the last value wins, since each match assigns
                // the builder again.
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                // Only the State member is converted; FunctionArn is stored exactly as the body
                // gives it.
                STATE_DESCRIPTOR.index -> builder.state = State.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors and then build run once, after the whole object has been read.
    builder.correctErrors()
    return builder.build()
}
