/*
 * Builds a ChainedInvokeSucceededDetails from a JSON object whose one recognised key, "Result", is
 * a struct read by the event-result reader. Other keys are skipped, and the loop ends when no key
 * remains.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ChainedInvokeSucceededDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeChainedInvokeSucceededDetailsDocument(deserializer: Deserializer): ChainedInvokeSucceededDetails {
    val builder = ChainedInvokeSucceededDetails.Builder()
    // Result is declared as a struct here, whereas the ChainedInvokeDetails reader reads its
    // "Result" key as a string.
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Result"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESULT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                RESULT_DESCRIPTOR.index -> builder.result = deserializeEventResultDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()

}
