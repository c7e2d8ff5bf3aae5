/*
 * Reads a PublicAccessBlockConfig from one JSON object that holds two boolean flags. Each key
 * found is matched to its descriptor index and stored on the builder. Unrelated keys are skipped,
 * and the config is built once the end of the object is reached.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PublicAccessBlockConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the object that serializePublicAccessBlockConfigDocument writes. An absent flag stays null.
 */
internal fun deserializePublicAccessBlockConfigDocument(deserializer: Deserializer): PublicAccessBlockConfig {
    val builder = PublicAccessBlockConfig.Builder()
    val BLOCKPUBLICPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("BlockPublicPolicy"))
    val RESTRICTPUBLICRESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RestrictPublicResource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BLOCKPUBLICPOLICY_DESCRIPTOR)
        field(RESTRICTPUBLICRESOURCE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // deserializeBoolean reads a JSON true or false for this key. The value is stored
                // as read, so false is kept as an explicit false rather than treated as absent.
                BLOCKPUBLICPOLICY_DESCRIPTOR.index -> builder.blockPublicPolicy = deserializeBoolean()
                RESTRICTPUBLICRESOURCE_DESCRIPTOR.index -> builder.restrictPublicResource = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
