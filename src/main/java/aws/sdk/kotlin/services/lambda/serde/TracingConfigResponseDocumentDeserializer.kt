/*
 * Reads a JSON object into a TracingConfigResponse, turning the "Mode" string into a TracingMode
 * through TracingMode.fromValue. The loop pulls known field indices until null ends the object and
 * skips keys it does not know. Afterwards the builder is finished and built, so absent keys leave
 * mode unset.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.TracingConfigResponse
import aws.sdk.kotlin.services.lambda.model.TracingMode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTracingConfigResponseDocument(deserializer: Deserializer): TracingConfigResponse {
    val builder = TracingConfigResponse.Builder()
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Mode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The value is read as a plain string first and only then converted, so the JSON
                // carries the mode's text form. A repeated "Mode" key keeps the last one.
                MODE_DESCRIPTOR.index -> builder.mode = deserializeString().let { TracingMode.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
