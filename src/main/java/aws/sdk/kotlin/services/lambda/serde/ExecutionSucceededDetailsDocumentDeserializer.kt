/*
 * Turns a JSON object into ExecutionSucceededDetails, decoding only the Result key through the
 * event-result reader and skipping any other key until the object closes.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ExecutionSucceededDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeExecutionSucceededDetailsDocument(deserializer: Deserializer): ExecutionSucceededDetails {
    val builder = ExecutionSucceededDetails.Builder()
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Result"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESULT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested Result object is parsed from the same stream. If Result is absent,
                // this assignment never runs and the builder's result property is left as it was.
                RESULT_DESCRIPTOR.index -> builder.result = deserializeEventResultDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
