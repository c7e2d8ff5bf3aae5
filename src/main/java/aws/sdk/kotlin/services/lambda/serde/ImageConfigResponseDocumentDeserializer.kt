/*
 * Reads an ImageConfigResponse whose two members are themselves JSON objects, handing each one to
 * its own reader on the same deserializer. Each nested reader opens and fully consumes its object,
 * so this loop resumes at the next key of the outer object.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ImageConfigResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; keys not listed are skipped, and absent members stay null.
 */
internal fun deserializeImageConfigResponseDocument(deserializer: Deserializer): ImageConfigResponse {
    val builder = ImageConfigResponse.Builder()
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val IMAGECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ImageConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERROR_DESCRIPTOR)
        field(IMAGECONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Passing the shared deserializer, not a new one, keeps the nested read at the
                // current position in the input.
                ERROR_DESCRIPTOR.index -> builder.error = deserializeImageConfigErrorDocument(deserializer)
                IMAGECONFIG_DESCRIPTOR.index -> builder.imageConfig = deserializeImageConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
