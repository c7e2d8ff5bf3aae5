/*
 * Reads a Concurrency from a JSON object whose one known member, ReservedConcurrentExecutions, is
 * read as an integer. The builder is corrected and built after the object closes.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Concurrency
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; a member it does not name is skipped.
 */
internal fun deserializeConcurrencyDocument(deserializer: Deserializer): Concurrency {
    val builder = Concurrency.Builder()
    // SerialKind.Integer states that the value is a JSON number read as an Int.
    val RESERVEDCONCURRENTEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ReservedConcurrentExecutions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESERVEDCONCURRENTEXECUTIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A missing key leaves reservedConcurrentExecutions unset, not zero; a value of 0
                // in the JSON is stored as 0.
                RESERVEDCONCURRENTEXECUTIONS_DESCRIPTOR.index -> builder.reservedConcurrentExecutions = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once, after the loop ends.
    builder.correctErrors()
    return builder.build()
}
