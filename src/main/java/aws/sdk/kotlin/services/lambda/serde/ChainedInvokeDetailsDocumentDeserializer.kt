/*
 * Reads a JSON object into a ChainedInvokeDetails by walking its keys. "Error" goes to the nested
 * error-object reader, "Result" is read as a plain string, and any other key is skipped.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ChainedInvokeDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeChainedInvokeDetailsDocument(deserializer: Deserializer): ChainedInvokeDetails {
    val builder = ChainedInvokeDetails.Builder()
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val RESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Result"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERROR_DESCRIPTOR)
        field(RESULT_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null at the end of the object. A repeated key
    // overwrites the earlier value, and a missing key leaves that builder property unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERROR_DESCRIPTOR.index -> builder.error = deserializeErrorObjectDocument(deserializer)
                RESULT_DESCRIPTOR.index -> builder.result = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()

}
