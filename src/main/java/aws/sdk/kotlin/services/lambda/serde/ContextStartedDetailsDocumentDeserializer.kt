/*
 * Reads a ContextStartedDetails from a JSON object that has no known members. The descriptor is
 * empty, so every key reaches skipValue, and the builder is built with nothing set.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ContextStartedDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeContextStartedDetailsDocument(deserializer: Deserializer): ContextStartedDetails {
    val builder = ContextStartedDetails.Builder()

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Skipping each value still matters, because it leaves the reader past the object's end
        // for the caller.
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
