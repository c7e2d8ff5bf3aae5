/*
 * Reads a JSON object of event invoke settings into a FunctionEventInvokeConfig, mixing strings,
 * integers, a timestamp and one nested object. Each key found is dispatched by descriptor index to
 * the matching typed read. The nested DestinationConfig is handed to its own reader on the same
 * deserializer. The builder is finished only after the object's end is reached.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FunctionEventInvokeConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeFunctionEventInvokeConfigDocument(deserializer: Deserializer): FunctionEventInvokeConfig {
    val builder = FunctionEventInvokeConfig.Builder()
    val DESTINATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DestinationConfig"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    // Declared with the Timestamp kind; the matching branch below supplies the wire format used to
    // read it.
    val LASTMODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModified"))
    val MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumEventAgeInSeconds"))
    val MAXIMUMRETRYATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumRetryAttempts"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONCONFIG_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(LASTMODIFIED_DESCRIPTOR)
        field(MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR)
        field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DESTINATIONCONFIG_DESCRIPTOR.index -> builder.destinationConfig = deserializeDestinationConfigDocument(deserializer)
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                // Read as epoch seconds, so a JSON number 1500.5 becomes an instant 1500.5 seconds
                // after the Unix epoch.
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Both integer fields are read with deserializeInt and no range is checked here,
                // so 0 or a negative value is stored exactly as given.
                MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR.index -> builder.maximumEventAgeInSeconds = deserializeInt()
                MAXIMUMRETRYATTEMPTS_DESCRIPTOR.index -> builder.maximumRetryAttempts = deserializeInt()
                // Only null ends the loop. Unknown keys are skipped, and a missing key leaves its
                // builder field unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once all present keys are on the builder, before build().
    builder.correctErrors()
    return builder.build()
}
