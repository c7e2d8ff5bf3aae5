package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProviderConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Reads one JSON object. The shape has no member named by the code here, so every member is skipped.
 */
internal fun deserializeCapacityProviderConfigDocument(deserializer: Deserializer): CapacityProviderConfig {
    val builder = CapacityProviderConfig.Builder()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
