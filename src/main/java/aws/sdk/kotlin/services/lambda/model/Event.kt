/*
 * Holds one event record as an immutable value whose 31 properties are fixed when it is built.
 * Every instance comes from a nested mutable Builder, either a fresh one through the companion
 * `invoke` or one pre-filled from an existing event through `copy`. Either way the builder's vars
 * are set, optionally through helpers that build nested detail objects from their own builder
 * blocks, and `build` passes the builder to the private constructor, which reads each var once.
 * `equals`, `hashCode` and `toString` all walk the same 31 properties in declaration order. A new
 * property must therefore be added to the builder, the copy constructor, the fields and all three
 * of those methods, or the value semantics drift apart.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.PublishedApi

/**
 * An event holding its metadata together with the details of the specific event.
 *
 * @property callbackFailedDetails Details about a callback that failed.
 * @property callbackStartedDetails Details about a callback that started.
 * @property callbackSucceededDetails Details about a callback that succeeded.
 * @property callbackTimedOutDetails Details about a callback that timed out.
 * @property chainedInvokeFailedDetails Details about a chained invoke that failed.
 * @property chainedInvokeStartedDetails Details about a chained invoke that started.
 * @property chainedInvokeStoppedDetails Details about a chained invoke that was stopped.
 * @property chainedInvokeSucceededDetails Details about a chained invoke that succeeded.
 * @property chainedInvokeTimedOutDetails Details about a chained invoke that timed out.
 * @property contextFailedDetails Details about a context that failed.
 * @property contextStartedDetails Details about a context that started.
 * @property contextSucceededDetails Details about a context that succeeded.
 * @property eventId The identifier of the event.
 * @property eventTimestamp The time of the event.
 * @property eventType The type of the event.
 * @property executionFailedDetails Details about an execution that failed.
 * @property executionStartedDetails Details about an execution that started.
 * @property executionStoppedDetails Details about an execution that was stopped.
 * @property executionSucceededDetails Details about an execution that succeeded.
 * @property executionTimedOutDetails Details about an execution that timed out.
 * @property id The identifier.
 * @property invocationCompletedDetails Details about an invocation that completed.
 * @property name The name.
 * @property parentId The identifier of the parent.
 * @property stepFailedDetails Details about a step that failed.
 * @property stepStartedDetails Details about a step that started.
 * @property stepSucceededDetails Details about a step that succeeded.
 * @property subType The subtype.
 * @property waitCancelledDetails Details about a wait that was cancelled.
 * @property waitStartedDetails Details about a wait that started.
 * @property waitSucceededDetails Details about a wait that succeeded.
 */
class Event private constructor(
    builder: Builder
) {
    /**
     * Each property is read from the builder exactly once, here at construction, so later changes
     * to that builder never reach this event. Every detail slot is nullable and independent, and
     * nothing here stops several of them from being set at the same time.
     */
    val callbackFailedDetails: CallbackFailedDetails? = builder.callbackFailedDetails
    val callbackStartedDetails: CallbackStartedDetails? = builder.callbackStartedDetails
    val callbackSucceededDetails: CallbackSucceededDetails? = builder.callbackSucceededDetails
    val callbackTimedOutDetails: CallbackTimedOutDetails? = builder.callbackTimedOutDetails
    val chainedInvokeFailedDetails: ChainedInvokeFailedDetails? = builder.chainedInvokeFailedDetails
    val chainedInvokeStartedDetails: ChainedInvokeStartedDetails? = builder.chainedInvokeStartedDetails
    val chainedInvokeStoppedDetails: ChainedInvokeStoppedDetails? = builder.chainedInvokeStoppedDetails
    val chainedInvokeSucceededDetails: ChainedInvokeSucceededDetails? = builder.chainedInvokeSucceededDetails
    val chainedInvokeTimedOutDetails: ChainedInvokeTimedOutDetails? = builder.chainedInvokeTimedOutDetails
    val contextFailedDetails: ContextFailedDetails? = builder.contextFailedDetails
    val contextStartedDetails: ContextStartedDetails? = builder.contextStartedDetails
    val contextSucceededDetails: ContextSucceededDetails? = builder.contextSucceededDetails
    /**
     * Unlike every other property, `eventId` is a non-null Int. An event built without setting it
     * carries the builder default of 1, not 0.
     */
    val eventId: Int = builder.eventId
    /**
     * This and the string properties below are stored exactly as given, with no parsing, trimming
     * or validation.
     */
    val eventTimestamp: Instant? = builder.eventTimestamp
    val eventType: EventType? = builder.eventType
    val executionFailedDetails: ExecutionFailedDetails? = builder.executionFailedDetails
    val executionStartedDetails: ExecutionStartedDetails? = builder.executionStartedDetails
    val executionStoppedDetails: ExecutionStoppedDetails? = builder.executionStoppedDetails
    val executionSucceededDetails: ExecutionSucceededDetails? = builder.executionSucceededDetails
    val executionTimedOutDetails: ExecutionTimedOutDetails? = builder.executionTimedOutDetails
    val id: String? = builder.id
    val invocationCompletedDetails: InvocationCompletedDetails? = builder.invocationCompletedDetails
    val name: String? = builder.name
    val parentId: String? = builder.parentId
    val stepFailedDetails: StepFailedDetails? = builder.stepFailedDetails
    val stepStartedDetails: StepStartedDetails? = builder.stepStartedDetails
    val stepSucceededDetails: StepSucceededDetails? = builder.stepSucceededDetails
    val subType: String? = builder.subType
    val waitCancelledDetails: WaitCancelledDetails? = builder.waitCancelledDetails
    val waitStartedDetails: WaitStartedDetails? = builder.waitStartedDetails
    val waitSucceededDetails: WaitSucceededDetails? = builder.waitSucceededDetails

    /**
     * Builds "Event(" followed by name=value for all 31 properties in declaration order, each
     * joined to the next by a comma, then ")". Null values print as the text null. A default-built
     * event reads "Event(callbackFailedDetails=null,...,eventId=1,...,waitSucceededDetails=null)".
     * Nested detail objects print through their own `toString`.
     */
    override fun toString(): String = buildString {
        append("Event(")
        append("callbackFailedDetails=$callbackFailedDetails,")
        append("callbackStartedDetails=$callbackStartedDetails,")
        append("callbackSucceededDetails=$callbackSucceededDetails,")
        append("callbackTimedOutDetails=$callbackTimedOutDetails,")
        append("chainedInvokeFailedDetails=$chainedInvokeFailedDetails,")
        append("chainedInvokeStartedDetails=$chainedInvokeStartedDetails,")
        append("chainedInvokeStoppedDetails=$chainedInvokeStoppedDetails,")
        append("chainedInvokeSucceededDetails=$chainedInvokeSucceededDetails,")
        append("chainedInvokeTimedOutDetails=$chainedInvokeTimedOutDetails,")
        append("contextFailedDetails=$contextFailedDetails,")
        append("contextStartedDetails=$contextStartedDetails,")
        append("contextSucceededDetails=$contextSucceededDetails,")
        append("eventId=$eventId,")
        append("eventTimestamp=$eventTimestamp,")
        append("eventType=$eventType,")
        append("executionFailedDetails=$executionFailedDetails,")
        append("executionStartedDetails=$executionStartedDetails,")
        append("executionStoppedDetails=$executionStoppedDetails,")
        append("executionSucceededDetails=$executionSucceededDetails,")
        append("executionTimedOutDetails=$executionTimedOutDetails,")
        append("id=$id,")
        append("invocationCompletedDetails=$invocationCompletedDetails,")
        append("name=$name,")
        append("parentId=$parentId,")
        append("stepFailedDetails=$stepFailedDetails,")
        append("stepStartedDetails=$stepStartedDetails,")
        append("stepSucceededDetails=$stepSucceededDetails,")
        append("subType=$subType,")
        append("waitCancelledDetails=$waitCancelledDetails,")
        append("waitStartedDetails=$waitStartedDetails,")
        // The last entry has no trailing comma, so the closing parenthesis follows the value
        // directly.
        append("waitSucceededDetails=$waitSucceededDetails")
        append(")")
    }

    /**
     * Folds the properties with the usual 31 multiplier in the same order `equals` compares them,
     * and a null property adds 0. Int overflow wraps silently, which is fine for hashing. For
     * example, with only the default `eventId` of 1 set, the first twelve steps leave 0. The
     * `eventId` step gives 31*0+1 = 1, and the remaining eighteen null properties multiply that 1
     * by 31 eighteen more times, wrapping as they go.
     */
    override fun hashCode(): Int {
        var result = callbackFailedDetails?.hashCode() ?: 0
        result = 31 * result + (callbackStartedDetails?.hashCode() ?: 0)
        result = 31 * result + (callbackSucceededDetails?.hashCode() ?: 0)
        result = 31 * result + (callbackTimedOutDetails?.hashCode() ?: 0)
        result = 31 * result + (chainedInvokeFailedDetails?.hashCode() ?: 0)
        result = 31 * result + (chainedInvokeStartedDetails?.hashCode() ?: 0)
        result = 31 * result + (chainedInvokeStoppedDetails?.hashCode() ?: 0)
        result = 31 * result + (chainedInvokeSucceededDetails?.hashCode() ?: 0)
        result = 31 * result + (chainedInvokeTimedOutDetails?.hashCode() ?: 0)
        result = 31 * result + (contextFailedDetails?.hashCode() ?: 0)
        result = 31 * result + (contextStartedDetails?.hashCode() ?: 0)
        result = 31 * result + (contextSucceededDetails?.hashCode() ?: 0)
        // For an Int, `hashCode()` is the value itself, so `eventId` feeds in directly. Because it
        // is never null, there is no elvis fallback.
        result = 31 * result + (eventId.hashCode())
        result = 31 * result + (eventTimestamp?.hashCode() ?: 0)
        result = 31 * result + (eventType?.hashCode() ?: 0)
        result = 31 * result + (executionFailedDetails?.hashCode() ?: 0)
        result = 31 * result + (executionStartedDetails?.hashCode() ?: 0)
        result = 31 * result + (executionStoppedDetails?.hashCode() ?: 0)
        result = 31 * result + (executionSucceededDetails?.hashCode() ?: 0)
        result = 31 * result + (executionTimedOutDetails?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (invocationCompletedDetails?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (stepFailedDetails?.hashCode() ?: 0)
        result = 31 * result + (stepStartedDetails?.hashCode() ?: 0)
        result = 31 * result + (stepSucceededDetails?.hashCode() ?: 0)
        result = 31 * result + (subType?.hashCode() ?: 0)
        result = 31 * result + (waitCancelledDetails?.hashCode() ?: 0)
        result = 31 * result + (waitStartedDetails?.hashCode() ?: 0)
        result = 31 * result + (waitSucceededDetails?.hashCode() ?: 0)
        return result
    }

    /**
     * First checks identity, then requires the exact same runtime class, then compares each
     * property with structural `==`, which is null-safe on both sides. It returns false at the
     * first mismatch. The property list matches `hashCode` one for one, which is what keeps equal
     * events hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class comparison also handles a null argument before any cast is attempted.
        if (other == null || this::class != other::class) return false

        // This cast cannot fail because the class check above has already passed. It lets the
        // comparisons below read the other event's properties.
        other as Event

        if (callbackFailedDetails != other.callbackFailedDetails) return false
        if (callbackStartedDetails != other.callbackStartedDetails) return false
        if (callbackSucceededDetails != other.callbackSucceededDetails) return false
        if (callbackTimedOutDetails != other.callbackTimedOutDetails) return false
        if (chainedInvokeFailedDetails != other.chainedInvokeFailedDetails) return false
        if (chainedInvokeStartedDetails != other.chainedInvokeStartedDetails) return false
        if (chainedInvokeStoppedDetails != other.chainedInvokeStoppedDetails) return false
        if (chainedInvokeSucceededDetails != other.chainedInvokeSucceededDetails) return false
        if (chainedInvokeTimedOutDetails != other.chainedInvokeTimedOutDetails) return false
        if (contextFailedDetails != other.contextFailedDetails) return false
        if (contextStartedDetails != other.contextStartedDetails) return false
        if (contextSucceededDetails != other.contextSucceededDetails) return false
        // Compared as a plain Int, so two events that differ only in id number are not equal.
        if (eventId != other.eventId) return false
        if (eventTimestamp != other.eventTimestamp) return false
        if (eventType != other.eventType) return false
        if (executionFailedDetails != other.executionFailedDetails) return false
        if (executionStartedDetails != other.executionStartedDetails) return false
        if (executionStoppedDetails != other.executionStoppedDetails) return false
        if (executionSucceededDetails != other.executionSucceededDetails) return false
        if (executionTimedOutDetails != other.executionTimedOutDetails) return false
        // `id` and `parentId` are compared independently. Two events with the same `id` but
        // different `parentId` values are unequal.
        if (id != other.id) return false
        if (invocationCompletedDetails != other.invocationCompletedDetails) return false
        if (name != other.name) return false
        if (parentId != other.parentId) return false
        if (stepFailedDetails != other.stepFailedDetails) return false
        if (stepStartedDetails != other.stepStartedDetails) return false
        if (stepSucceededDetails != other.stepSucceededDetails) return false
        if (subType != other.subType) return false
        if (waitCancelledDetails != other.waitCancelledDetails) return false
        if (waitStartedDetails != other.waitStartedDetails) return false
        if (waitSucceededDetails != other.waitSucceededDetails) return false

        return true
    }

    /**
     * Starts a Builder pre-filled with every value of this event, applies the block, and builds a
     * new Event, leaving this one untouched. With the default empty block the result equals this
     * event but is a separate instance. Nested detail objects are carried over by reference, not
     * rebuilt. `copy { eventId = 5 }` changes only `eventId`.
     */
    inline fun copy(block: Builder.() -> Unit = {}): Event = Builder(this).apply(block).build()

    companion object {
        // Lets callers write `Event { ... }`. The block runs against a fresh builder, so anything
        // it does not set stays at the defaults: `eventId` 1, everything else null.
        inline operator fun invoke(block: Builder.() -> Unit): Event = Builder().apply(block).build()
    }
    /**
     * A mutable staging area whose vars mirror the event's properties one to one. It can be
     * changed freely until `build` takes a snapshot. One builder can produce several events, each
     * reflecting the vars at the moment it was built.
     */
    @SdkDsl
    class Builder {
        var callbackFailedDetails: CallbackFailedDetails? = null
        var callbackStartedDetails: CallbackStartedDetails? = null
        var callbackSucceededDetails: CallbackSucceededDetails? = null
        var callbackTimedOutDetails: CallbackTimedOutDetails? = null
        var chainedInvokeFailedDetails: ChainedInvokeFailedDetails? = null
        var chainedInvokeStartedDetails: ChainedInvokeStartedDetails? = null
        var chainedInvokeStoppedDetails: ChainedInvokeStoppedDetails? = null
        var chainedInvokeSucceededDetails: ChainedInvokeSucceededDetails? = null
        var chainedInvokeTimedOutDetails: ChainedInvokeTimedOutDetails? = null
        var contextFailedDetails: ContextFailedDetails? = null
        var contextStartedDetails: ContextStartedDetails? = null
        var contextSucceededDetails: ContextSucceededDetails? = null
        /**
         * The only non-null default in the builder. Any event that never sets it reports 1.
         */
        var eventId: Int = 1
        var eventTimestamp: Instant? = null
        var eventType: EventType? = null
        var executionFailedDetails: ExecutionFailedDetails? = null
        var executionStartedDetails: ExecutionStartedDetails? = null
        var executionStoppedDetails: ExecutionStoppedDetails? = null
        var executionSucceededDetails: ExecutionSucceededDetails? = null
        var executionTimedOutDetails: ExecutionTimedOutDetails? = null
        var id: String? = null
        var invocationCompletedDetails: InvocationCompletedDetails? = null
        var name: String? = null
        var parentId: String? = null
        var stepFailedDetails: StepFailedDetails? = null
        var stepStartedDetails: StepStartedDetails? = null
        var stepSucceededDetails: StepSucceededDetails? = null
        var subType: String? = null
        var waitCancelledDetails: WaitCancelledDetails? = null
        var waitStartedDetails: WaitStartedDetails? = null
        var waitSucceededDetails: WaitSucceededDetails? = null

        @PublishedApi
        internal constructor()

        /**
         * Runs the no-argument constructor first so every var starts at its default, then
         * overwrites each one with the matching value from the source event. Object values are
         * shared references, not deep copies.
         */
        @PublishedApi
        internal constructor(x: Event) : this() {
            this.callbackFailedDetails = x.callbackFailedDetails
            this.callbackStartedDetails = x.callbackStartedDetails
            this.callbackSucceededDetails = x.callbackSucceededDetails
            this.callbackTimedOutDetails = x.callbackTimedOutDetails
            this.chainedInvokeFailedDetails = x.chainedInvokeFailedDetails
            this.chainedInvokeStartedDetails = x.chainedInvokeStartedDetails
            this.chainedInvokeStoppedDetails = x.chainedInvokeStoppedDetails
            this.chainedInvokeSucceededDetails = x.chainedInvokeSucceededDetails
            this.chainedInvokeTimedOutDetails = x.chainedInvokeTimedOutDetails
            this.contextFailedDetails = x.contextFailedDetails
            this.contextStartedDetails = x.contextStartedDetails
            this.contextSucceededDetails = x.contextSucceededDetails
            // `eventId` is copied like the rest, so a copied builder keeps the source's number
            // rather than falling back to 1.
            this.eventId = x.eventId
            this.eventTimestamp = x.eventTimestamp
            this.eventType = x.eventType
            this.executionFailedDetails = x.executionFailedDetails
            this.executionStartedDetails = x.executionStartedDetails
            this.executionStoppedDetails = x.executionStoppedDetails
            this.executionSucceededDetails = x.executionSucceededDetails
            this.executionTimedOutDetails = x.executionTimedOutDetails
            this.id = x.id
            this.invocationCompletedDetails = x.invocationCompletedDetails
            this.name = x.name
            this.parentId = x.parentId
            this.stepFailedDetails = x.stepFailedDetails
            this.stepStartedDetails = x.stepStartedDetails
            this.stepSucceededDetails = x.stepSucceededDetails
            this.subType = x.subType
            this.waitCancelledDetails = x.waitCancelledDetails
            this.waitStartedDetails = x.waitStartedDetails
            this.waitSucceededDetails = x.waitSucceededDetails
        }

        /**
         * The only path to a new Event. It hands this whole builder to the private constructor,
         * which reads the vars once, so edits made after this call do not reach the returned
         * event.
         */
        @PublishedApi
        internal fun build(): Event = Event(this)

        /**
         * A convenience that builds a new detail object from the given block and stores it. Any
         * value already assigned is replaced outright, not merged, so calling it twice keeps only
         * the second result. The same pattern repeats for every detail slot below.
         */
        fun callbackFailedDetails(block: CallbackFailedDetails.Builder.() -> Unit) {
            this.callbackFailedDetails = CallbackFailedDetails.invoke(block)
        }

        fun callbackStartedDetails(block: CallbackStartedDetails.Builder.() -> Unit) {
            this.callbackStartedDetails = CallbackStartedDetails.invoke(block)
        }

        fun callbackSucceededDetails(block: CallbackSucceededDetails.Builder.() -> Unit) {
            this.callbackSucceededDetails = CallbackSucceededDetails.invoke(block)
        }

        fun callbackTimedOutDetails(block: CallbackTimedOutDetails.Builder.() -> Unit) {
            this.callbackTimedOutDetails = CallbackTimedOutDetails.invoke(block)
        }

        /**
         * Like the other helpers, this starts from a fresh nested builder each time. To adjust an
         * existing value, assign the property directly instead of calling this helper.
         */
        fun chainedInvokeFailedDetails(block: ChainedInvokeFailedDetails.Builder.() -> Unit) {
            this.chainedInvokeFailedDetails = ChainedInvokeFailedDetails.invoke(block)
        }

        fun chainedInvokeStartedDetails(block: ChainedInvokeStartedDetails.Builder.() -> Unit) {
            this.chainedInvokeStartedDetails = ChainedInvokeStartedDetails.invoke(block)
        }

        fun chainedInvokeStoppedDetails(block: ChainedInvokeStoppedDetails.Builder.() -> Unit) {
            this.chainedInvokeStoppedDetails = ChainedInvokeStoppedDetails.invoke(block)
        }

        fun chainedInvokeSucceededDetails(block: ChainedInvokeSucceededDetails.Builder.() -> Unit) {
            this.chainedInvokeSucceededDetails = ChainedInvokeSucceededDetails.invoke(block)
        }

        fun chainedInvokeTimedOutDetails(block: ChainedInvokeTimedOutDetails.Builder.() -> Unit) {
            this.chainedInvokeTimedOutDetails = ChainedInvokeTimedOutDetails.invoke(block)
        }

        /**
         * Setting this does not clear any other detail slot. Several slots may be non-null on one
         * event.
         */
        fun contextFailedDetails(block: ContextFailedDetails.Builder.() -> Unit) {
            this.contextFailedDetails = ContextFailedDetails.invoke(block)
        }

        fun contextStartedDetails(block: ContextStartedDetails.Builder.() -> Unit) {
            this.contextStartedDetails = ContextStartedDetails.invoke(block)
        }

        fun contextSucceededDetails(block: ContextSucceededDetails.Builder.() -> Unit) {
            this.contextSucceededDetails = ContextSucceededDetails.invoke(block)
        }

        /**
         * Builds the execution-failure detail from its own builder block and overwrites the
         * previous value, leaving every other field in this builder as it was.
         */
        fun executionFailedDetails(block: ExecutionFailedDetails.Builder.() -> Unit) {
            this.executionFailedDetails = ExecutionFailedDetails.invoke(block)
        }

        fun executionStartedDetails(block: ExecutionStartedDetails.Builder.() -> Unit) {
            this.executionStartedDetails = ExecutionStartedDetails.invoke(block)
        }

        fun executionStoppedDetails(block: ExecutionStoppedDetails.Builder.() -> Unit) {
            this.executionStoppedDetails = ExecutionStoppedDetails.invoke(block)
        }

        fun executionSucceededDetails(block: ExecutionSucceededDetails.Builder.() -> Unit) {
            this.executionSucceededDetails = ExecutionSucceededDetails.invoke(block)
        }

        fun executionTimedOutDetails(block: ExecutionTimedOutDetails.Builder.() -> Unit) {
            this.executionTimedOutDetails = ExecutionTimedOutDetails.invoke(block)
        }

        /**
         * Only the completed form exists for invocation details. There is no started or failed
         * counterpart in this builder.
         */
        fun invocationCompletedDetails(block: InvocationCompletedDetails.Builder.() -> Unit) {
            this.invocationCompletedDetails = InvocationCompletedDetails.invoke(block)
        }

        /**
         * Same replace-not-merge rule as the other helpers. A block that sets nothing still stores
         * a non-null default detail object.
         */
        fun stepFailedDetails(block: StepFailedDetails.Builder.() -> Unit) {
            this.stepFailedDetails = StepFailedDetails.invoke(block)
        }

        fun stepStartedDetails(block: StepStartedDetails.Builder.() -> Unit) {
            this.stepStartedDetails = StepStartedDetails.invoke(block)
        }

        fun stepSucceededDetails(block: StepSucceededDetails.Builder.() -> Unit) {
            this.stepSucceededDetails = StepSucceededDetails.invoke(block)
        }

        /**
         * Stores a freshly built wait-cancellation detail, replacing any earlier one.
         */
        fun waitCancelledDetails(block: WaitCancelledDetails.Builder.() -> Unit) {
            this.waitCancelledDetails = WaitCancelledDetails.invoke(block)
        }

        fun waitStartedDetails(block: WaitStartedDetails.Builder.() -> Unit) {
            this.waitStartedDetails = WaitStartedDetails.invoke(block)
        }

        /**
         * The last nested-builder helper, and it follows the same rules as the rest: a fresh
         * object from the block, stored over any previous value.
         */
        fun waitSucceededDetails(block: WaitSucceededDetails.Builder.() -> Unit) {
            this.waitSucceededDetails = WaitSucceededDetails.invoke(block)
        }

        /**
         * Returns this same builder without changing any field, so it can sit in a call chain
         * before `build`. The default of 1 for `eventId` and the null defaults elsewhere pass
         * through unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
