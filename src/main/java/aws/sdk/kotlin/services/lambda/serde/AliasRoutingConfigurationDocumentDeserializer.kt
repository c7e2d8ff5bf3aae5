/*
 * Reads a routing configuration whose only member is a map from string keys to Double weights. The
 * outer loop finds the AdditionalVersionWeights key and reads the nested JSON object into a fresh
 * mutable map. Any other key is skipped, and the builder is built once the outer object ends.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.AliasRoutingConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; keys not listed are skipped, and absent members stay null.
 */
internal fun deserializeAliasRoutingConfigurationDocument(deserializer: Deserializer): AliasRoutingConfiguration {
    val builder = AliasRoutingConfiguration.Builder()
    // SerialKind.Map makes deserializeMap treat the value as an object of key-value entries.
    val ADDITIONALVERSIONWEIGHTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("AdditionalVersionWeights"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALVERSIONWEIGHTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A key that is present but mapped to an empty object yields an empty map, not
                // null. A repeated key replaces the whole map.
                ADDITIONALVERSIONWEIGHTS_DESCRIPTOR.index -> builder.additionalVersionWeights = deserializer.deserializeMap(ADDITIONALVERSIONWEIGHTS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, Double>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // An entry whose value is null is dropped, so {"2": null, "3": 0.5}
                        // becomes a map holding only "3" to 0.5.
                        val value0 = if (nextHasValue()) deserializeDouble() else { deserializeNull(); continue }
                        // Keys are kept as strings, and a repeated key keeps the last weight read.
                        map0[key0] = value0
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
