/*
 * Reads a JSON object whose Result key holds a nested object, parsed by
 * deserializeEventResultDocument into a CallbackSucceededDetails; unknown keys are skipped.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CallbackSucceededDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCallbackSucceededDetailsDocument(deserializer: Deserializer): CallbackSucceededDetails {
    val builder = CallbackSucceededDetails.Builder()
    // Unlike the string Result in CallbackDetails, this Result is declared as a struct, and its
    // value goes to the nested document reader rather than being read as a string.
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
