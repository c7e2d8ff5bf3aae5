/*
 * Writes a Lambda Environment as a JSON object whose only member is the "Variables" map, with one
 * JSON entry per key-value pair.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeEnvironmentDocument(serializer: Serializer, input: aws.sdk.kotlin.services.lambda.model.Environment) {
    val VARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Variables"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VARIABLES_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // A null variables map leaves out the "Variables" key entirely rather than writing
            // null or an empty object. Entries are written in the map's iteration order.
            input.variables?.let{ mapField(VARIABLES_DESCRIPTOR) { 
                for ((key0, value0) in it) {
                    entry(key0, value0)
                }
            } }
        }
        .endStruct()
}
