/*
 * Reads one JSON object into an Operation by dispatching each key, through its descriptor index,
 * to a builder field. Scalar members are read directly: strings as they are, two enum members
 * through fromValue, and two timestamps as epoch seconds. Six members are nested objects, and each
 * is handed to its own document reader that shares this deserializer. That reader consumes the
 * nested object, and the loop resumes at the next key of this one. Unknown keys are skipped, and
 * the loop ends when the reader reports no further field.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Operation
import aws.sdk.kotlin.services.lambda.model.OperationStatus
import aws.sdk.kotlin.services.lambda.model.OperationType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeOperationDocument(deserializer: Deserializer): Operation {
    val builder = Operation.Builder()
    // Descriptor kinds only describe each member to the reader. Which reader function runs for a
    // key is decided by the when branches below.
    val CALLBACKDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CallbackDetails"))
    val CHAINEDINVOKEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChainedInvokeDetails"))
    val CONTEXTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ContextDetails"))
    val ENDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTimestamp"))
    val EXECUTIONDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExecutionDetails"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PARENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ParentId"))
    val STARTTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTimestamp"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val STEPDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StepDetails"))
    val SUBTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubType"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val WAITDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WaitDetails"))
    // Each of the fourteen descriptors is registered here, which gives it the index that the when
    // branches compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALLBACKDETAILS_DESCRIPTOR)
        field(CHAINEDINVOKEDETAILS_DESCRIPTOR)
        field(CONTEXTDETAILS_DESCRIPTOR)
        field(ENDTIMESTAMP_DESCRIPTOR)
        field(EXECUTIONDETAILS_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PARENTID_DESCRIPTOR)
        field(STARTTIMESTAMP_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STEPDETAILS_DESCRIPTOR)
        field(SUBTYPE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(WAITDETAILS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader receives the outer deserializer and reads from its current
                // position. It must consume exactly the nested object for the outer loop to stay
                // aligned with the next key.
                CALLBACKDETAILS_DESCRIPTOR.index -> builder.callbackDetails = deserializeCallbackDetailsDocument(deserializer)
                CHAINEDINVOKEDETAILS_DESCRIPTOR.index -> builder.chainedInvokeDetails = deserializeChainedInvokeDetailsDocument(deserializer)
                CONTEXTDETAILS_DESCRIPTOR.index -> builder.contextDetails = deserializeContextDetailsDocument(deserializer)
                // EPOCH_SECONDS reads a JSON number as seconds since the Unix epoch. For example,
                // 90.5 is read as ninety and a half seconds after the epoch.
                ENDTIMESTAMP_DESCRIPTOR.index -> builder.endTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                EXECUTIONDETAILS_DESCRIPTOR.index -> builder.executionDetails = deserializeExecutionDetailsDocument(deserializer)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PARENTID_DESCRIPTOR.index -> builder.parentId = deserializeString()
                STARTTIMESTAMP_DESCRIPTOR.index -> builder.startTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Status and Type arrive as wire strings, and fromValue maps each one to its enum.
                STATUS_DESCRIPTOR.index -> builder.status = OperationStatus.fromValue(deserializeString())
                STEPDETAILS_DESCRIPTOR.index -> builder.stepDetails = deserializeStepDetailsDocument(deserializer)
                SUBTYPE_DESCRIPTOR.index -> builder.subType = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = OperationType.fromValue(deserializeString())
                // Reads the nested WaitDetails object from the same deserializer, like the other
                // nested members.
                WAITDETAILS_DESCRIPTOR.index -> builder.waitDetails = deserializer.deserializeWaitDetailsDocument()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the end of the object is reached, so it sees every member that was read.
    builder.correctErrors()
    return builder.build()
}
