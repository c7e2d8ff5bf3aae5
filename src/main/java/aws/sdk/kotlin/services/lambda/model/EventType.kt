/*
 * Models the event type as a sealed class with 24 singleton objects plus SdkUnknown, so a when
 * over EventType needs an SdkUnknown or else branch to be exhaustive. Each object's value and
 * toString return the same string, which is also its name, so fromValue(x.toString()) returns x
 * for every known object. The objects form Execution, Context, Wait, Step, ChainedInvoke and
 * Callback families plus InvocationCompleted. Each family has a Started event and its own set of
 * other events.
 */
package aws.sdk.kotlin.services.lambda.model

/**
 * The type of an event of a durable execution's history. fromValue never throws: a value the code does not know becomes SdkUnknown.
 */
sealed class EventType {
    /**
     * Holds the exact string that fromValue matches on; for an SdkUnknown it is whatever string
     * came in, unchanged.
     */
    abstract val value: String

    /**
     * Callback adds TimedOut to Started, Succeeded and Failed, but has no Stopped event.
     */
    object CallbackFailed : EventType() {
        override val value: String = "CallbackFailed"
        override fun toString(): String = "CallbackFailed"
    }
    object CallbackStarted : EventType() {
        override val value: String = "CallbackStarted"
        override fun toString(): String = "CallbackStarted"
    }
    object CallbackSucceeded : EventType() {
        override val value: String = "CallbackSucceeded"
        override fun toString(): String = "CallbackSucceeded"
    }
    object CallbackTimedOut : EventType() {
        override val value: String = "CallbackTimedOut"
        override fun toString(): String = "CallbackTimedOut"
    }
    object ChainedInvokeFailed : EventType() {
        override val value: String = "ChainedInvokeFailed"
        override fun toString(): String = "ChainedInvokeFailed"
    }
    object ChainedInvokeStarted : EventType() {
        override val value: String = "ChainedInvokeStarted"
        override fun toString(): String = "ChainedInvokeStarted"
    }
    /**
     * ChainedInvoke and Execution are the only families with a Stopped event, and they share the
     * same five suffixes.
     */
    object ChainedInvokeStopped : EventType() {
        override val value: String = "ChainedInvokeStopped"
        override fun toString(): String = "ChainedInvokeStopped"
    }
    object ChainedInvokeSucceeded : EventType() {
        override val value: String = "ChainedInvokeSucceeded"
        override fun toString(): String = "ChainedInvokeSucceeded"
    }
    object ChainedInvokeTimedOut : EventType() {
        override val value: String = "ChainedInvokeTimedOut"
        override fun toString(): String = "ChainedInvokeTimedOut"
    }
    /**
     * Context and Step have the same three events, Started, Succeeded and Failed, with no TimedOut
     * or Stopped.
     */
    object ContextFailed : EventType() {
        override val value: String = "ContextFailed"
        override fun toString(): String = "ContextFailed"
    }
    object ContextStarted : EventType() {
        override val value: String = "ContextStarted"
        override fun toString(): String = "ContextStarted"
    }
    object ContextSucceeded : EventType() {
        override val value: String = "ContextSucceeded"
        override fun toString(): String = "ContextSucceeded"
    }
    object ExecutionFailed : EventType() {
        override val value: String = "ExecutionFailed"
        override fun toString(): String = "ExecutionFailed"
    }
    object ExecutionStarted : EventType() {
        override val value: String = "ExecutionStarted"
        override fun toString(): String = "ExecutionStarted"
    }
    object ExecutionStopped : EventType() {
        override val value: String = "ExecutionStopped"
        override fun toString(): String = "ExecutionStopped"
    }
    object ExecutionSucceeded : EventType() {
        override val value: String = "ExecutionSucceeded"
        override fun toString(): String = "ExecutionSucceeded"
    }
    object ExecutionTimedOut : EventType() {
        override val value: String = "ExecutionTimedOut"
        override fun toString(): String = "ExecutionTimedOut"
    }
    /**
     * The only event type here with no Started counterpart.
     */
    object InvocationCompleted : EventType() {
        override val value: String = "InvocationCompleted"
        override fun toString(): String = "InvocationCompleted"
    }
    object StepFailed : EventType() {
        override val value: String = "StepFailed"
        override fun toString(): String = "StepFailed"
    }
    object StepStarted : EventType() {
        override val value: String = "StepStarted"
        override fun toString(): String = "StepStarted"
    }
    object StepSucceeded : EventType() {
        override val value: String = "StepSucceeded"
        override fun toString(): String = "StepSucceeded"
    }
    /**
     * The Wait family has Cancelled and Succeeded but no Failed or TimedOut object, so a string
     * such as WaitFailed becomes SdkUnknown("WaitFailed").
     */
    object WaitCancelled : EventType() {
        override val value: String = "WaitCancelled"
        override fun toString(): String = "WaitCancelled"
    }
    object WaitStarted : EventType() {
        override val value: String = "WaitStarted"
        override fun toString(): String = "WaitStarted"
    }
    object WaitSucceeded : EventType() {
        override val value: String = "WaitSucceeded"
        override fun toString(): String = "WaitSucceeded"
    }

    /**
     * A data class, so equality compares the wrapped string: fromValue("Foo") == fromValue("Foo")
     * is true even though each call makes a new instance. Built directly with a known name, as in
     * SdkUnknown("StepStarted"), it is still not equal to StepStarted.
     */
    data class SdkUnknown(override val value: String) : EventType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
    /**
     * Lookup and listing share no state. fromValue checks its literals in its own order, which
     * differs from the alphabetical values list, but since every literal is distinct the order
     * changes no result.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive.
         */
        fun fromValue(value: String): EventType = when (value) {
            "ExecutionStarted" -> ExecutionStarted
            "ExecutionSucceeded" -> ExecutionSucceeded
            "ExecutionFailed" -> ExecutionFailed
            "ExecutionTimedOut" -> ExecutionTimedOut
            "ExecutionStopped" -> ExecutionStopped
            "ContextStarted" -> ContextStarted
            "ContextSucceeded" -> ContextSucceeded
            "ContextFailed" -> ContextFailed
            "WaitStarted" -> WaitStarted
            "WaitSucceeded" -> WaitSucceeded
            "WaitCancelled" -> WaitCancelled
            "StepStarted" -> StepStarted
            "StepSucceeded" -> StepSucceeded
            "StepFailed" -> StepFailed
            "ChainedInvokeStarted" -> ChainedInvokeStarted
            "ChainedInvokeSucceeded" -> ChainedInvokeSucceeded
            "ChainedInvokeFailed" -> ChainedInvokeFailed
            "ChainedInvokeTimedOut" -> ChainedInvokeTimedOut
            "ChainedInvokeStopped" -> ChainedInvokeStopped
            "CallbackStarted" -> CallbackStarted
            "CallbackSucceeded" -> CallbackSucceeded
            "CallbackFailed" -> CallbackFailed
            "CallbackTimedOut" -> CallbackTimedOut
            "InvocationCompleted" -> InvocationCompleted
            else -> SdkUnknown(value)
        }
        /**
         * Returns the same cached list on every call. The first call builds it through the lazy
         * delegate below, which by default synchronizes, so concurrent first calls all see one
         * list.
         */
        fun values(): List<EventType> = values

        /**
         * Lists only the known constants; SdkUnknown values never appear here.
         */
        private val values: List<EventType> by lazy {
            // Must stay in step with fromValue and the objects above: an object added there but
            // not here would parse yet be missing from values(). Holds 24 entries in alphabetical
            // order.
            listOf(
                CallbackFailed,
                CallbackStarted,
                CallbackSucceeded,
                CallbackTimedOut,
                ChainedInvokeFailed,
                ChainedInvokeStarted,
                ChainedInvokeStopped,
                ChainedInvokeSucceeded,
                ChainedInvokeTimedOut,
                ContextFailed,
                ContextStarted,
                ContextSucceeded,
                ExecutionFailed,
                ExecutionStarted,
                ExecutionStopped,
                ExecutionSucceeded,
                ExecutionTimedOut,
                InvocationCompleted,
                StepFailed,
                StepStarted,
                StepSucceeded,
                WaitCancelled,
                WaitStarted,
                WaitSucceeded,
            )
        }
    }
}
