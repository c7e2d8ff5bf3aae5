/*
 * Reads a DurableConfig from a JSON object: ExecutionTimeout and RetentionPeriodInDays as
 * integers, and KMSKeyArn as a string. serializeDurableConfigDocument writes the same three wire
 * names, so renaming a member means changing both places for the two to stay in step.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DurableConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; keys not listed are skipped, and absent members stay null.
 */
internal fun deserializeDurableConfigDocument(deserializer: Deserializer): DurableConfig {
    val builder = DurableConfig.Builder()
    val EXECUTIONTIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ExecutionTimeout"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KMSKeyArn"))
    val RETENTIONPERIODINDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RetentionPeriodInDays"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONTIMEOUT_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(RETENTIONPERIODINDAYS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // If the body repeats a key, the value is read again and the later one overwrites the
            // earlier one in the builder.
            when (findNextFieldIndex()) {
                // deserializeInt reads the value as an Int, and the builder stores it as read,
                // with no range check here.
                EXECUTIONTIMEOUT_DESCRIPTOR.index -> builder.executionTimeout = deserializeInt()
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                RETENTIONPERIODINDAYS_DESCRIPTOR.index -> builder.retentionPeriodInDays = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The builder is corrected and built only after the whole object has been read.
    builder.correctErrors()
    return builder.build()
}
