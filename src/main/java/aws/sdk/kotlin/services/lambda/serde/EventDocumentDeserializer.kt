package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Event
import aws.sdk.kotlin.services.lambda.model.EventType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one JSON object into an Event. Keys may come in any order. A member whose key is absent
 * keeps the builder's default, and the Details member that is filled in is whichever key is
 * present.
 */
internal fun deserializeEventDocument(deserializer: Deserializer): Event {
    val builder = Event.Builder()
    // Each JSON name must match its wire key exactly, including case. A key spelled differently
    // falls through to skipValue and is dropped without an error.
    val OBJ_DESCRIPTOR_0_CALLBACKFAILEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CallbackFailedDetails"))
    val OBJ_DESCRIPTOR_0_CALLBACKSTARTEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CallbackStartedDetails"))
    val OBJ_DESCRIPTOR_0_CALLBACKSUCCEEDEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CallbackSucceededDetails"))
    val OBJ_DESCRIPTOR_0_CALLBACKTIMEDOUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CallbackTimedOutDetails"))
    val OBJ_DESCRIPTOR_0_CHAINEDINVOKEFAILEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChainedInvokeFailedDetails"))
    val OBJ_DESCRIPTOR_0_CHAINEDINVOKESTARTEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChainedInvokeStartedDetails"))
    val OBJ_DESCRIPTOR_0_CHAINEDINVOKESTOPPEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChainedInvokeStoppedDetails"))
    val OBJ_DESCRIPTOR_0_CHAINEDINVOKESUCCEEDEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChainedInvokeSucceededDetails"))
    val OBJ_DESCRIPTOR_0_CHAINEDINVOKETIMEDOUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChainedInvokeTimedOutDetails"))
    val OBJ_DESCRIPTOR_0_CONTEXTFAILEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ContextFailedDetails"))
    val OBJ_DESCRIPTOR_0_CONTEXTSTARTEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ContextStartedDetails"))
    val OBJ_DESCRIPTOR_0_CONTEXTSUCCEEDEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ContextSucceededDetails"))
    val OBJ_DESCRIPTOR_0_EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("EventId"))
    val OBJ_DESCRIPTOR_0_EVENTTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EventTimestamp"))
    val OBJ_DESCRIPTOR_0_EVENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EventType"))
    val OBJ_DESCRIPTOR_0_EXECUTIONFAILEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExecutionFailedDetails"))
    val OBJ_DESCRIPTOR_0_EXECUTIONSTARTEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExecutionStartedDetails"))
    val OBJ_DESCRIPTOR_0_EXECUTIONSTOPPEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExecutionStoppedDetails"))
    val OBJ_DESCRIPTOR_0_EXECUTIONSUCCEEDEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExecutionSucceededDetails"))
    val OBJ_DESCRIPTOR_0_EXECUTIONTIMEDOUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExecutionTimedOutDetails"))
    val OBJ_DESCRIPTOR_0_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val OBJ_DESCRIPTOR_0_INVOCATIONCOMPLETEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InvocationCompletedDetails"))
    val OBJ_DESCRIPTOR_0_NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR_0_PARENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ParentId"))
    val OBJ_DESCRIPTOR_0_STEPFAILEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StepFailedDetails"))
    val OBJ_DESCRIPTOR_0_STEPSTARTEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StepStartedDetails"))
    val OBJ_DESCRIPTOR_0_STEPSUCCEEDEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StepSucceededDetails"))
    val OBJ_DESCRIPTOR_0_SUBTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubType"))
    val OBJ_DESCRIPTOR_0_WAITCANCELLEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WaitCancelledDetails"))
    val OBJ_DESCRIPTOR_0_WAITSTARTEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WaitStartedDetails"))
    val OBJ_DESCRIPTOR_0_WAITSUCCEEDEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WaitSucceededDetails"))
    // Each descriptor gets its index when it is added here, and the branches below match on that
    // index. A descriptor compared below but never added would match no key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OBJ_DESCRIPTOR_0_CALLBACKFAILEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_CALLBACKSTARTEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_CALLBACKSUCCEEDEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_CALLBACKTIMEDOUTDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_CHAINEDINVOKEFAILEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_CHAINEDINVOKESTARTEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_CHAINEDINVOKESTOPPEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_CHAINEDINVOKESUCCEEDEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_CHAINEDINVOKETIMEDOUTDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_CONTEXTFAILEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_CONTEXTSTARTEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_CONTEXTSUCCEEDEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_EVENTID_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_EVENTTIMESTAMP_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_EVENTTYPE_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_EXECUTIONFAILEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_EXECUTIONSTARTEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_EXECUTIONSTOPPEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_EXECUTIONSUCCEEDEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_EXECUTIONTIMEDOUTDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_ID_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_INVOCATIONCOMPLETEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_NAME_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_PARENTID_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_STEPFAILEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_STEPSTARTEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_STEPSUCCEEDEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_SUBTYPE_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_WAITCANCELLEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_WAITSTARTEDDETAILS_DESCRIPTOR)
        field(OBJ_DESCRIPTOR_0_WAITSUCCEEDEDDETAILS_DESCRIPTOR)
    }
    // Fields are handled one key at a time as they appear in the input, not in the order of the
    // descriptor list above.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested structs are read in place from the same deserializer, which must end just
                // past the inner object. If a key appears twice, the later value overwrites the
                // earlier one. The same holds for every branch.
                OBJ_DESCRIPTOR_0_CALLBACKFAILEDDETAILS_DESCRIPTOR.index -> builder.callbackFailedDetails = deserializeCallbackFailedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_CALLBACKSTARTEDDETAILS_DESCRIPTOR.index -> builder.callbackStartedDetails = deserializeCallbackStartedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_CALLBACKSUCCEEDEDDETAILS_DESCRIPTOR.index -> builder.callbackSucceededDetails = deserializeCallbackSucceededDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_CALLBACKTIMEDOUTDETAILS_DESCRIPTOR.index -> builder.callbackTimedOutDetails = deserializeCallbackTimedOutDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_CHAINEDINVOKEFAILEDDETAILS_DESCRIPTOR.index -> builder.chainedInvokeFailedDetails = deserializeChainedInvokeFailedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_CHAINEDINVOKESTARTEDDETAILS_DESCRIPTOR.index -> builder.chainedInvokeStartedDetails = deserializeChainedInvokeStartedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_CHAINEDINVOKESTOPPEDDETAILS_DESCRIPTOR.index -> builder.chainedInvokeStoppedDetails = deserializeChainedInvokeStoppedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_CHAINEDINVOKESUCCEEDEDDETAILS_DESCRIPTOR.index -> builder.chainedInvokeSucceededDetails = deserializeChainedInvokeSucceededDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_CHAINEDINVOKETIMEDOUTDETAILS_DESCRIPTOR.index -> builder.chainedInvokeTimedOutDetails = deserializeChainedInvokeTimedOutDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_CONTEXTFAILEDDETAILS_DESCRIPTOR.index -> builder.contextFailedDetails = deserializeContextFailedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_CONTEXTSTARTEDDETAILS_DESCRIPTOR.index -> builder.contextStartedDetails = deserializeContextStartedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_CONTEXTSUCCEEDEDDETAILS_DESCRIPTOR.index -> builder.contextSucceededDetails = deserializeContextSucceededDetailsDocument(deserializer)
                // EventId is read as a 32-bit Int, so the wire number must fit in that range.
                OBJ_DESCRIPTOR_0_EVENTID_DESCRIPTOR.index -> builder.eventId = deserializeInt()
                // EventTimestamp is a JSON number of seconds since the Unix epoch, not an ISO
                // string. For example, 90.5 reads as 90 seconds and 500 milliseconds past the
                // epoch.
                OBJ_DESCRIPTOR_0_EVENTTIMESTAMP_DESCRIPTOR.index -> builder.eventTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The wire value is read as a plain string first, and fromValue then maps it onto
                // EventType.
                OBJ_DESCRIPTOR_0_EVENTTYPE_DESCRIPTOR.index -> builder.eventType = EventType.fromValue(deserializeString())
                OBJ_DESCRIPTOR_0_EXECUTIONFAILEDDETAILS_DESCRIPTOR.index -> builder.executionFailedDetails = deserializeExecutionFailedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_EXECUTIONSTARTEDDETAILS_DESCRIPTOR.index -> builder.executionStartedDetails = deserializeExecutionStartedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_EXECUTIONSTOPPEDDETAILS_DESCRIPTOR.index -> builder.executionStoppedDetails = deserializeExecutionStoppedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_EXECUTIONSUCCEEDEDDETAILS_DESCRIPTOR.index -> builder.executionSucceededDetails = deserializeExecutionSucceededDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_EXECUTIONTIMEDOUTDETAILS_DESCRIPTOR.index -> builder.executionTimedOutDetails = deserializeExecutionTimedOutDetailsDocument(deserializer)
                // Id, Name, ParentId and SubType are taken as they appear on the wire.
                OBJ_DESCRIPTOR_0_ID_DESCRIPTOR.index -> builder.id = deserializeString()
                OBJ_DESCRIPTOR_0_INVOCATIONCOMPLETEDDETAILS_DESCRIPTOR.index -> builder.invocationCompletedDetails = deserializeInvocationCompletedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OBJ_DESCRIPTOR_0_PARENTID_DESCRIPTOR.index -> builder.parentId = deserializeString()
                OBJ_DESCRIPTOR_0_STEPFAILEDDETAILS_DESCRIPTOR.index -> builder.stepFailedDetails = deserializeStepFailedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_STEPSTARTEDDETAILS_DESCRIPTOR.index -> builder.stepStartedDetails = deserializeStepStartedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_STEPSUCCEEDEDDETAILS_DESCRIPTOR.index -> builder.stepSucceededDetails = deserializeStepSucceededDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_SUBTYPE_DESCRIPTOR.index -> builder.subType = deserializeString()
                OBJ_DESCRIPTOR_0_WAITCANCELLEDDETAILS_DESCRIPTOR.index -> builder.waitCancelledDetails = deserializer.deserializeWaitCancelledDetailsDocument()
                OBJ_DESCRIPTOR_0_WAITSTARTEDDETAILS_DESCRIPTOR.index -> builder.waitStartedDetails = deserializeWaitStartedDetailsDocument(deserializer)
                OBJ_DESCRIPTOR_0_WAITSUCCEEDEDDETAILS_DESCRIPTOR.index -> builder.waitSucceededDetails = deserializeWaitSucceededDetailsDocument(deserializer)
                // A null index means the object has no more keys. This is the only exit from the
                // loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after the whole object has been consumed, so it sees every field set above.
    // It must stay before build().
    builder.correctErrors()
    return builder.build()
}
