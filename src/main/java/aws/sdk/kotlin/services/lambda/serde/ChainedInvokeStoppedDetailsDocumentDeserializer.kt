/*
 * Builds a ChainedInvokeStoppedDetails from a JSON object in the same shape as the failed-details
 * reader. Only "Error" is recognised and is read by the event-error reader; everything else is
 * skipped.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ChainedInvokeStoppedDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeChainedInvokeStoppedDetailsDocument(deserializer: Deserializer): ChainedInvokeStoppedDetails {
    val builder = ChainedInvokeStoppedDetails.Builder()
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERROR_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERROR_DESCRIPTOR.index -> builder.error = deserializeEventErrorDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only once the object has been fully read, so it sees the builder with every present key
    // applied and absent keys still unset.
    builder.correctErrors()
    return builder.build()

}
