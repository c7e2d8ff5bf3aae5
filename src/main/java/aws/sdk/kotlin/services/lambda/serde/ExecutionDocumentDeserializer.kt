/*
 * Reads one JSON object into an Execution model by declaring a field descriptor for each expected
 * key, grouping them in an object descriptor, and walking the object's keys in whatever order they
 * arrive. Each recognised key is decoded according to its kind and stored on a builder,
 * unrecognised keys are skipped, and the builder is finished only after the whole object has been
 * consumed.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Execution
import aws.sdk.kotlin.services.lambda.model.ExecutionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun deserializeExecutionDocument(deserializer: Deserializer): Execution {
    val builder = Execution.Builder()
    val DURABLEEXECUTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DurableExecutionArn"))
    val DURABLEEXECUTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DurableExecutionName"))
    val ENDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTimestamp"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KMSKeyArn"))
    val STARTTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTimestamp"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    // The when below compares against each descriptor's index, so a descriptor has to be
    // registered here before it can be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DURABLEEXECUTIONARN_DESCRIPTOR)
        field(DURABLEEXECUTIONNAME_DESCRIPTOR)
        field(ENDTIMESTAMP_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(STARTTIMESTAMP_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may arrive in any order. A repeated key overwrites the earlier value, and a key
            // that never appears leaves its builder property untouched.
            when (findNextFieldIndex()) {
                DURABLEEXECUTIONARN_DESCRIPTOR.index -> builder.durableExecutionArn = deserializeString()
                DURABLEEXECUTIONNAME_DESCRIPTOR.index -> builder.durableExecutionName = deserializeString()
                // Timestamps are read as numeric epoch seconds, so a value such as 12.5 means
                // twelve and a half seconds after the epoch.
                ENDTIMESTAMP_DESCRIPTOR.index -> builder.endTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                STARTTIMESTAMP_DESCRIPTOR.index -> builder.startTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATUS_DESCRIPTOR.index -> builder.status = ExecutionStatus.fromValue(deserializeString())
                // A null index means the object has ended. Any other index that matches nothing
                // falls through to skipValue, so unknown keys are passed over rather than stopping
                // the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the loop has consumed the whole object, so it sees every field that was
    // read.
    builder.correctErrors()
    return builder.build()
}
