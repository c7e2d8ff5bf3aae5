/*
 * Holds one operation's fourteen optional fields as an immutable value: the strings id, name,
 * parentId and subType, the type and status, two instants and six nested detail objects. Values
 * come from a Builder, either empty through the companion invoke or seeded from an instance
 * through copy, and build reads each field once into a val. For the six detail fields the Builder
 * also offers block setters that build the nested object in place. No field is required and no
 * combination is checked, so, for example, a type of Step with no stepDetails is accepted.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One operation of a durable execution's state.
 */
public class Operation private constructor(builder: Builder) {
    /**
     * The detail objects are held by reference, and copy and the Builder pass the same objects
     * along rather than rebuilding them.
     */
    public val callbackDetails: CallbackDetails? = builder.callbackDetails
    public val chainedInvokeDetails: ChainedInvokeDetails? = builder.chainedInvokeDetails
    public val contextDetails: ContextDetails? = builder.contextDetails
    /**
     * endTimestamp and startTimestamp are plain Instant values, with no check that start comes
     * before end.
     */
    public val endTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.endTimestamp
    public val executionDetails: ExecutionDetails? = builder.executionDetails
    public val id: String? = builder.id
    public val name: String? = builder.name
    public val parentId: String? = builder.parentId
    public val startTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.startTimestamp
    public val status: OperationStatus? = builder.status
    public val stepDetails: StepDetails? = builder.stepDetails
    public val subType: String? = builder.subType
    /**
     * OperationType also has an SdkUnknown case, so a when over this field must handle it, or have
     * an else branch, to be exhaustive.
     */
    public val type: OperationType? = builder.type
    public val waitDetails: WaitDetails? = builder.waitDetails

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Operation = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Operation(")
        append("callbackDetails=$callbackDetails,")
        append("chainedInvokeDetails=$chainedInvokeDetails,")
        append("contextDetails=$contextDetails,")
        append("endTimestamp=$endTimestamp,")
        append("executionDetails=$executionDetails,")
        append("id=$id,")
        append("name=$name,")
        append("parentId=$parentId,")
        append("startTimestamp=$startTimestamp,")
        append("status=$status,")
        append("stepDetails=$stepDetails,")
        append("subType=$subType,")
        append("type=$type,")
        append("waitDetails=$waitDetails")
        append(")")
    }

    override fun hashCode(): Int {
        // Hashes the fields in the same order equals compares them, multiplying by 31 at each step
        // with null adding 0. Since every field takes part, two equal instances always hash alike,
        // and reordering these lines changes every hash without breaking that.
        var result = callbackDetails?.hashCode() ?: 0
        result = 31 * result + (chainedInvokeDetails?.hashCode() ?: 0)
        result = 31 * result + (contextDetails?.hashCode() ?: 0)
        result = 31 * result + (endTimestamp?.hashCode() ?: 0)
        result = 31 * result + (executionDetails?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (startTimestamp?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (stepDetails?.hashCode() ?: 0)
        result = 31 * result + (subType?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (waitDetails?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Nested detail objects are compared with their own equals, so two operations match only
        // if each pair of details does.
        if (other == null || this::class != other::class) return false

        other as Operation

        if (callbackDetails != other.callbackDetails) return false
        if (chainedInvokeDetails != other.chainedInvokeDetails) return false
        if (contextDetails != other.contextDetails) return false
        if (endTimestamp != other.endTimestamp) return false
        if (executionDetails != other.executionDetails) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (parentId != other.parentId) return false
        if (startTimestamp != other.startTimestamp) return false
        if (status != other.status) return false
        if (stepDetails != other.stepDetails) return false
        if (subType != other.subType) return false
        if (type != other.type) return false
        if (waitDetails != other.waitDetails) return false

        return true
    }

    /**
     * For example, op.copy { status = OperationStatus.Succeeded } keeps the other thirteen fields,
     * shares the same detail objects and leaves op unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Operation = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var callbackDetails: CallbackDetails? = null
        public var chainedInvokeDetails: ChainedInvokeDetails? = null
        public var contextDetails: ContextDetails? = null
        public var endTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var executionDetails: ExecutionDetails? = null
        public var id: String? = null
        public var name: String? = null
        public var parentId: String? = null
        public var startTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var status: OperationStatus? = null
        public var stepDetails: StepDetails? = null
        public var subType: String? = null
        public var type: OperationType? = null
        public var waitDetails: WaitDetails? = null

        @PublishedApi
        internal constructor()

        // Copies all fourteen fields. A field added to the class must be added here too, or copy
        // will silently reset it to null.
        @PublishedApi
        internal constructor(x: Operation) : this() {
            this.callbackDetails = x.callbackDetails
            this.chainedInvokeDetails = x.chainedInvokeDetails
            this.contextDetails = x.contextDetails
            this.endTimestamp = x.endTimestamp
            this.executionDetails = x.executionDetails
            this.id = x.id
            this.name = x.name
            this.parentId = x.parentId
            this.startTimestamp = x.startTimestamp
            this.status = x.status
            this.stepDetails = x.stepDetails
            this.subType = x.subType
            this.type = x.type
            this.waitDetails = x.waitDetails
        }

        // invoke and copy call this after the block has run, so the instance reflects the final
        // builder state.
        @PublishedApi
        internal fun build(): Operation = Operation(this)

        // Assigns the object returned by CallbackDetails.invoke(block), replacing any earlier
        // callbackDetails rather than editing it; calling it twice keeps only the second result.
        public fun callbackDetails(block: CallbackDetails.Builder.() -> kotlin.Unit) {
            this.callbackDetails = CallbackDetails.invoke(block)
        }

        public fun chainedInvokeDetails(block: ChainedInvokeDetails.Builder.() -> kotlin.Unit) {
            this.chainedInvokeDetails = ChainedInvokeDetails.invoke(block)
        }

        public fun contextDetails(block: ContextDetails.Builder.() -> kotlin.Unit) {
            this.contextDetails = ContextDetails.invoke(block)
        }

        public fun executionDetails(block: ExecutionDetails.Builder.() -> kotlin.Unit) {
            this.executionDetails = ExecutionDetails.invoke(block)
        }

        public fun stepDetails(block: StepDetails.Builder.() -> kotlin.Unit) {
            this.stepDetails = StepDetails.invoke(block)
        }

        public fun waitDetails(block: WaitDetails.Builder.() -> kotlin.Unit) {
            this.waitDetails = WaitDetails.invoke(block)
        }

        // Returns the builder as it is; build does not call it.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
