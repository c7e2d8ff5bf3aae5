/*
 * Writes a LoggingConfig as one JSON object whose keys match those read by
 * deserializeLoggingConfigDocument. The descriptors pair each key with its serial kind, and
 * serializeStruct opens the object, runs the block and closes the object.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LoggingConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the shape as a JSON object; a null member is left out.
 */
internal fun serializeLoggingConfigDocument(serializer: Serializer, input: LoggingConfig) {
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
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Enum members are written through their value property, the same string that fromValue
        // turns back into the enum on reading. When all four members are set, the keys come out in
        // the order of these four statements.
        input.applicationLogLevel?.let { field(APPLICATIONLOGLEVEL_DESCRIPTOR, it.value) }
        input.logFormat?.let { field(LOGFORMAT_DESCRIPTOR, it.value) }
        input.logGroup?.let { field(LOGGROUP_DESCRIPTOR, it) }
        input.systemLogLevel?.let { field(SYSTEMLOGLEVEL_DESCRIPTOR, it.value) }
    }
}
