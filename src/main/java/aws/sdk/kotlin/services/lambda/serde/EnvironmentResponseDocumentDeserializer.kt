/*
 * Reads an EnvironmentResponse from JSON. The "Error" member is delegated to
 * deserializeEnvironmentErrorDocument on the same Deserializer, and "Variables" becomes a
 * string-to-string map. Because the nested call reads from the shared stream, it must run while
 * that stream sits at the Error member's value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEnvironmentResponseDocument(deserializer: Deserializer): aws.sdk.kotlin.services.lambda.model.EnvironmentResponse {
    val builder = aws.sdk.kotlin.services.lambda.model.EnvironmentResponse.Builder()
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val VARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Variables"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERROR_DESCRIPTOR)
        field(VARIABLES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ERROR_DESCRIPTOR.index -> builder.error = deserializeEnvironmentErrorDocument(deserializer)
                // Each map entry needs a non-null string value. For example, {"A":"1"} yields A
                // mapped to 1, while {"A":null} throws DeserializationException. A repeated key
                // keeps its last value, since the assignment overwrites the earlier one.
                VARIABLES_DESCRIPTOR.index -> builder.variables = deserializer.deserializeMap(VARIABLES_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        val v0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'Variables'.")
                        col0[key0] = v0
                    }
                    col0
                }
                // Members absent from the JSON leave the matching builder fields untouched, and
                // unknown members are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
