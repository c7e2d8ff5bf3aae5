package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.AliasRoutingConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Reads one routing configuration object. The model holds no members, so every key is skipped;
 * the whole object is still consumed, so the enclosing object reads on after it.
 */
internal fun deserializeAliasRoutingConfigurationDocument(deserializer: Deserializer): AliasRoutingConfiguration {
    val builder = AliasRoutingConfiguration.Builder()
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
