/*
 * Reads one JSON object into an Event and returns it. The code first describes the object's
 * thirty-one possible members, giving each a JSON name and a serial kind, and registers all of
 * them in one object descriptor. It then walks the object's keys in whatever order they arrive.
 * Scalar members are read in place. Each nested struct member is handed to its own deserialize
 * function on the same deserializer. Every value goes into a single builder, which is corrected
 * and built only after the whole object has been read.
 */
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
 * The caller must have the deserializer positioned at the start of an Event object. When this
 * returns, that object has been fully consumed, so the caller can go on reading whatever follows
 * it.
 */
internal fun deserializeEventDocument(deserializer: Deserializer): Event {
    // Starts empty; each matched key sets one builder property. Any member absent from the JSON is
    // left as the builder never set it.
    val builder = Event.Builder()
    // The descriptors are created again on every call and live only in this function. Each pairs a
    // serial kind with the exact JSON key it matches, so a key with different casing, such as
    // "callbackFailedDetails", would not match this one.
    val CALLBACKFAILEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CallbackFailedDetails"))
    val CALLBACKSTARTEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CallbackStartedDetails"))
    val CALLBACKSUCCEEDEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CallbackSucceededDetails"))
    val CALLBACKTIMEDOUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CallbackTimedOutDetails"))
    val CHAINEDINVOKEFAILEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChainedInvokeFailedDetails"))
    val CHAINEDINVOKESTARTEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChainedInvokeStartedDetails"))
    val CHAINEDINVOKESTOPPEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChainedInvokeStoppedDetails"))
    val CHAINEDINVOKESUCCEEDEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChainedInvokeSucceededDetails"))
    val CHAINEDINVOKETIMEDOUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChainedInvokeTimedOutDetails"))
    val CONTEXTFAILEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ContextFailedDetails"))
    val CONTEXTSTARTEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ContextStartedDetails"))
    val CONTEXTSUCCEEDEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ContextSucceededDetails"))
    // The only integer member, read below with deserializeInt.
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("EventId"))
    // Marked as a timestamp kind; the format used to read it is chosen at the read site, not here.
    val EVENTTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EventTimestamp"))
    // Declared with the enum kind, but the value is read as a plain string and converted
    // afterwards.
    val EVENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EventType"))
    val EXECUTIONFAILEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExecutionFailedDetails"))
    val EXECUTIONSTARTEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExecutionStartedDetails"))
    val EXECUTIONSTOPPEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExecutionStoppedDetails"))
    val EXECUTIONSUCCEEDEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExecutionSucceededDetails"))
    val EXECUTIONTIMEDOUTDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExecutionTimedOutDetails"))
    // Id, Name, ParentId and SubType are the only plain string members; all are stored exactly as
    // read.
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val INVOCATIONCOMPLETEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InvocationCompletedDetails"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PARENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ParentId"))
    val STEPFAILEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StepFailedDetails"))
    val STEPSTARTEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StepStartedDetails"))
    val STEPSUCCEEDEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StepSucceededDetails"))
    val SUBTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubType"))
    val WAITCANCELLEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WaitCancelledDetails"))
    val WAITSTARTEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WaitStartedDetails"))
    val WAITSUCCEEDEDDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WaitSucceededDetails"))
    // Collects every field descriptor into the object shape that deserializeStruct uses to match
    // incoming keys. A descriptor left out of this block would have no index that
    // findNextFieldIndex could return.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALLBACKFAILEDDETAILS_DESCRIPTOR)
        field(CALLBACKSTARTEDDETAILS_DESCRIPTOR)
        field(CALLBACKSUCCEEDEDDETAILS_DESCRIPTOR)
        field(CALLBACKTIMEDOUTDETAILS_DESCRIPTOR)
        field(CHAINEDINVOKEFAILEDDETAILS_DESCRIPTOR)
        field(CHAINEDINVOKESTARTEDDETAILS_DESCRIPTOR)
        field(CHAINEDINVOKESTOPPEDDETAILS_DESCRIPTOR)
        field(CHAINEDINVOKESUCCEEDEDDETAILS_DESCRIPTOR)
        field(CHAINEDINVOKETIMEDOUTDETAILS_DESCRIPTOR)
        field(CONTEXTFAILEDDETAILS_DESCRIPTOR)
        field(CONTEXTSTARTEDDETAILS_DESCRIPTOR)
        field(CONTEXTSUCCEEDEDDETAILS_DESCRIPTOR)
        field(EVENTID_DESCRIPTOR)
        field(EVENTTIMESTAMP_DESCRIPTOR)
        field(EVENTTYPE_DESCRIPTOR)
        field(EXECUTIONFAILEDDETAILS_DESCRIPTOR)
        field(EXECUTIONSTARTEDDETAILS_DESCRIPTOR)
        field(EXECUTIONSTOPPEDDETAILS_DESCRIPTOR)
        field(EXECUTIONSUCCEEDEDDETAILS_DESCRIPTOR)
        field(EXECUTIONTIMEDOUTDETAILS_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(INVOCATIONCOMPLETEDDETAILS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PARENTID_DESCRIPTOR)
        field(STEPFAILEDDETAILS_DESCRIPTOR)
        field(STEPSTARTEDDETAILS_DESCRIPTOR)
        field(STEPSUCCEEDEDDETAILS_DESCRIPTOR)
        field(SUBTYPE_DESCRIPTOR)
        field(WAITCANCELLEDDETAILS_DESCRIPTOR)
        field(WAITSTARTEDDETAILS_DESCRIPTOR)
        field(WAITSUCCEEDEDDETAILS_DESCRIPTOR)
    }
    // Opens the JSON object and runs the block with the struct iterator as receiver, so
    // findNextFieldIndex, skipValue and the deserializeX calls act on this object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The labeled loop lets the null branch below break out of the loop itself rather than
        // only leave the when.
        loop@while (true) {
            // Returns the index of the registered field whose name matches the next key, or null
            // once the object has no keys left. If a key appears twice, the later value overwrites
            // the earlier one in the builder. Keys that match no descriptor fall to the else
            // branch, which skips their value so the next key can be read.
            when (findNextFieldIndex()) {
                // Nested structs are read by separate functions through the same deserializer.
                // Each must consume its whole sub-object, or the next findNextFieldIndex would
                // start in the middle of it.
                CALLBACKFAILEDDETAILS_DESCRIPTOR.index -> builder.callbackFailedDetails = deserializeCallbackFailedDetailsDocument(deserializer)
                CALLBACKSTARTEDDETAILS_DESCRIPTOR.index -> builder.callbackStartedDetails = deserializeCallbackStartedDetailsDocument(deserializer)
                CALLBACKSUCCEEDEDDETAILS_DESCRIPTOR.index -> builder.callbackSucceededDetails = deserializeCallbackSucceededDetailsDocument(deserializer)
                CALLBACKTIMEDOUTDETAILS_DESCRIPTOR.index -> builder.callbackTimedOutDetails = deserializeCallbackTimedOutDetailsDocument(deserializer)
                CHAINEDINVOKEFAILEDDETAILS_DESCRIPTOR.index -> builder.chainedInvokeFailedDetails = deserializeChainedInvokeFailedDetailsDocument(deserializer)
                CHAINEDINVOKESTARTEDDETAILS_DESCRIPTOR.index -> builder.chainedInvokeStartedDetails = deserializeChainedInvokeStartedDetailsDocument(deserializer)
                CHAINEDINVOKESTOPPEDDETAILS_DESCRIPTOR.index -> builder.chainedInvokeStoppedDetails = deserializeChainedInvokeStoppedDetailsDocument(deserializer)
                CHAINEDINVOKESUCCEEDEDDETAILS_DESCRIPTOR.index -> builder.chainedInvokeSucceededDetails = deserializeChainedInvokeSucceededDetailsDocument(deserializer)
                CHAINEDINVOKETIMEDOUTDETAILS_DESCRIPTOR.index -> builder.chainedInvokeTimedOutDetails = deserializeChainedInvokeTimedOutDetailsDocument(deserializer)
                CONTEXTFAILEDDETAILS_DESCRIPTOR.index -> builder.contextFailedDetails = deserializeContextFailedDetailsDocument(deserializer)
                CONTEXTSTARTEDDETAILS_DESCRIPTOR.index -> builder.contextStartedDetails = deserializeContextStartedDetailsDocument(deserializer)
                CONTEXTSUCCEEDEDDETAILS_DESCRIPTOR.index -> builder.contextSucceededDetails = deserializeContextSucceededDetailsDocument(deserializer)
                // Read as a JSON number; the property is set only when the key is present.
                EVENTID_DESCRIPTOR.index -> builder.eventId = deserializeInt()
                // Reads the value as seconds since the Unix epoch. For example, 1.5 becomes an
                // instant one and a half seconds after 1970-01-01T00:00:00Z.
                EVENTTIMESTAMP_DESCRIPTOR.index -> builder.eventTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The raw string is read first and then mapped to an EventType by fromValue.
                EVENTTYPE_DESCRIPTOR.index -> builder.eventType = EventType.fromValue(deserializeString())
                EXECUTIONFAILEDDETAILS_DESCRIPTOR.index -> builder.executionFailedDetails = deserializeExecutionFailedDetailsDocument(deserializer)
                EXECUTIONSTARTEDDETAILS_DESCRIPTOR.index -> builder.executionStartedDetails = deserializeExecutionStartedDetailsDocument(deserializer)
                EXECUTIONSTOPPEDDETAILS_DESCRIPTOR.index -> builder.executionStoppedDetails = deserializeExecutionStoppedDetailsDocument(deserializer)
                EXECUTIONSUCCEEDEDDETAILS_DESCRIPTOR.index -> builder.executionSucceededDetails = deserializeExecutionSucceededDetailsDocument(deserializer)
                EXECUTIONTIMEDOUTDETAILS_DESCRIPTOR.index -> builder.executionTimedOutDetails = deserializeExecutionTimedOutDetailsDocument(deserializer)
                // Read as a raw string, with no conversion applied.
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                INVOCATIONCOMPLETEDDETAILS_DESCRIPTOR.index -> builder.invocationCompletedDetails = deserializeInvocationCompletedDetailsDocument(deserializer)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PARENTID_DESCRIPTOR.index -> builder.parentId = deserializeString()
                STEPFAILEDDETAILS_DESCRIPTOR.index -> builder.stepFailedDetails = deserializeStepFailedDetailsDocument(deserializer)
                STEPSTARTEDDETAILS_DESCRIPTOR.index -> builder.stepStartedDetails = deserializeStepStartedDetailsDocument(deserializer)
                STEPSUCCEEDEDDETAILS_DESCRIPTOR.index -> builder.stepSucceededDetails = deserializeStepSucceededDetailsDocument(deserializer)
                SUBTYPE_DESCRIPTOR.index -> builder.subType = deserializeString()
                WAITCANCELLEDDETAILS_DESCRIPTOR.index -> builder.waitCancelledDetails = deserializer.deserializeWaitCancelledDetailsDocument()
                WAITSTARTEDDETAILS_DESCRIPTOR.index -> builder.waitStartedDetails = deserializeWaitStartedDetailsDocument(deserializer)
                WAITSUCCEEDEDDETAILS_DESCRIPTOR.index -> builder.waitSucceededDetails = deserializeWaitSucceededDetailsDocument(deserializer)
                // The end of the object stops the loop; only then is control passed on to
                // correctErrors and build.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs once every present key has been applied, so it sees the final builder state. This
    // includes any duplicate keys that overwrote earlier values.
    builder.correctErrors()
    // Produces the Event from the builder. Any member missing from the JSON stays at whatever
    // value the builder started with.
    return builder.build()
}
