/*
 * Reads a CapacityProviderConfig whose one member is a nested
 * LambdaManagedInstancesCapacityProviderConfig object. That value goes to its own document reader,
 * and then the builder is finalized. The serializer in this package writes the same key.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CapacityProviderConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; keys not listed are skipped, and absent members stay null.
 */
internal fun deserializeCapacityProviderConfigDocument(deserializer: Deserializer): CapacityProviderConfig {
    val builder = CapacityProviderConfig.Builder()
    val LAMBDAMANAGEDINSTANCESCAPACITYPROVIDERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LambdaManagedInstancesCapacityProviderConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAMBDAMANAGEDINSTANCESCAPACITYPROVIDERCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader gets the same deserializer, positioned at this key's value. It
                // consumes the whole nested object, so findNextFieldIndex resumes at the next key
                // of the outer one.
                LAMBDAMANAGEDINSTANCESCAPACITYPROVIDERCONFIG_DESCRIPTOR.index -> builder.lambdaManagedInstancesCapacityProviderConfig = deserializeLambdaManagedInstancesCapacityProviderConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
