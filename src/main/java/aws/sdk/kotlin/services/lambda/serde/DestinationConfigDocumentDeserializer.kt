/*
 * Reads a DestinationConfig from JSON. The OnFailure and OnSuccess objects are handed to their own
 * document readers on the same deserializer, and other keys are skipped. The builder is corrected
 * and built after the object closes.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DestinationConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Either destination may be missing; that builder member then stays unset.
 */
internal fun deserializeDestinationConfigDocument(deserializer: Deserializer): DestinationConfig {
    val builder = DestinationConfig.Builder()
    val ONFAILURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnFailure"))
    val ONSUCCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnSuccess"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ONFAILURE_DESCRIPTOR)
        field(ONSUCCESS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each nested reader returns a finished object, which is assigned whole, and reads
                // its full value before the loop continues.
                ONFAILURE_DESCRIPTOR.index -> builder.onFailure = deserializeOnFailureDocument(deserializer)
                ONSUCCESS_DESCRIPTOR.index -> builder.onSuccess = deserializeOnSuccessDocument(deserializer)
                // Null marks the end of the object; unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Correction runs once, after both destinations have had a chance to be read.
    builder.correctErrors()
    return builder.build()
}
