/*
 * Turns one JSON object into a LoggingConfig by filling a builder as keys arrive, in any order,
 * and then building it. Four field descriptors are registered on an object descriptor, which lets
 * the struct reader map each key to an index. The loop dispatches on that index until the reader
 * signals the end of the object. Three keys hold enum strings that are converted through
 * fromValue, and LogGroup is kept as a plain string.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ApplicationLogLevel
import aws.sdk.kotlin.services.lambda.model.LogFormat
import aws.sdk.kotlin.services.lambda.model.LoggingConfig
import aws.sdk.kotlin.services.lambda.model.SystemLogLevel
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object; a member it does not name is skipped.
 */
internal fun deserializeLoggingConfigDocument(deserializer: Deserializer): LoggingConfig {
    // The builder collects values as they are read. A key that appears twice is assigned twice, so
    // the later value wins.
    val builder = LoggingConfig.Builder()
    val APPLICATIONLOGLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ApplicationLogLevel"))
    val LOGFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LogFormat"))
    val LOGGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LogGroup"))
    val SYSTEMLOGLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SystemLogLevel"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONLOGLEVEL_DESCRIPTOR)
        field(LOGFORMAT_DESCRIPTOR)
        field(LOGGROUP_DESCRIPTOR)
        field(SYSTEMLOGLEVEL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The JSON value is read as a string and mapped to the enum through fromValue, so
                // the wire text, not an ordinal, selects the level.
                APPLICATIONLOGLEVEL_DESCRIPTOR.index -> builder.applicationLogLevel = ApplicationLogLevel.fromValue(deserializeString())
                LOGFORMAT_DESCRIPTOR.index -> builder.logFormat = LogFormat.fromValue(deserializeString())
                LOGGROUP_DESCRIPTOR.index -> builder.logGroup = deserializeString()
                SYSTEMLOGLEVEL_DESCRIPTOR.index -> builder.systemLogLevel = SystemLogLevel.fromValue(deserializeString())
                // A null index marks the end of the object and is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after every key has been consumed and before build(), so it sees the final state of the
    // builder.
    builder.correctErrors()
    return builder.build()
}
