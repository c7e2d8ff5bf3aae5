/*
 * Reads an ErrorObject from a JSON object with three string members (ErrorData, ErrorMessage and
 * ErrorType) and a StackTrace array of strings. Scalar members go straight to the builder. The
 * array is first gathered into a new list, which is assigned only after the whole array has been
 * read. Unknown keys are skipped, and the loop ends when findNextFieldIndex returns null at the
 * end of the object.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ErrorObject
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeErrorObjectDocument(deserializer: Deserializer): ErrorObject {
    val builder = ErrorObject.Builder()
    val ERRORDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorData"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorMessage"))
    val ERRORTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorType"))
    val STACKTRACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("StackTrace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORDATA_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(ERRORTYPE_DESCRIPTOR)
        field(STACKTRACE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERRORDATA_DESCRIPTOR.index -> builder.errorData = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                ERRORTYPE_DESCRIPTOR.index -> builder.errorType = deserializeString()
                STACKTRACE_DESCRIPTOR.index -> {
                    // A new list is made each time the StackTrace key appears, so a repeated key
                    // replaces the earlier list rather than adding to it.
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(STACKTRACE_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element is rejected with DeserializationException rather than
                            // dropped. For ["a", null], "a" is added and then the read fails, so
                            // no ErrorObject is returned.
                            val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'StackTrace'.")
                            col0.add(el0)
                        }
                    }
                    // An empty array gives an empty list, not null, so stackTrace is set whenever
                    // the key is present.
                    builder.stackTrace = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
