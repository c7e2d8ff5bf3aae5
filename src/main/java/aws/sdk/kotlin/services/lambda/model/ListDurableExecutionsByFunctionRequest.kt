/*
 * Describes the input for listing durable executions of one function, kept as an immutable value
 * whose nine optional filter and paging fields come from a nested Builder. The companion invoke
 * and copy both run a Builder lambda and finish with build. build passes the Builder to the
 * private constructor, so each property reads its Builder counterpart once. Nothing here validates
 * values: a null field stays null, and maxItems, the two time bounds and the statuses list are
 * stored exactly as set.
 */
package aws.sdk.kotlin.services.lambda.model

public class ListDurableExecutionsByFunctionRequest private constructor(builder: Builder) {
    public val durableExecutionName: String? = builder.durableExecutionName
    public val functionName: String? = builder.functionName
    public val marker: String? = builder.marker
    public val maxItems: Int? = builder.maxItems
    public val qualifier: String? = builder.qualifier
    public val reverseOrder: Boolean? = builder.reverseOrder
    public val startedAfter: aws.smithy.kotlin.runtime.time.Instant? = builder.startedAfter
    public val startedBefore: aws.smithy.kotlin.runtime.time.Instant? = builder.startedBefore
    public val statuses: List<ExecutionStatus>? = builder.statuses

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListDurableExecutionsByFunctionRequest =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListDurableExecutionsByFunctionRequest(")
        append("durableExecutionName=$durableExecutionName,")
        append("functionName=$functionName,")
        append("marker=$marker,")
        append("maxItems=$maxItems,")
        append("qualifier=$qualifier,")
        append("reverseOrder=$reverseOrder,")
        append("startedAfter=$startedAfter,")
        append("startedBefore=$startedBefore,")
        append("statuses=$statuses")
        append(")")
    }

    /**
     * Folds the nine field hashes in declaration order, multiplying the running value by 31 before
     * each addition and using 0 for null, so field position affects the result. equals below
     * compares the same nine fields, so equal requests always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = durableExecutionName?.hashCode() ?: 0
        result = 31 * result + (functionName?.hashCode() ?: 0)
        result = 31 * result + (marker?.hashCode() ?: 0)
        result = 31 * result + (maxItems?.hashCode() ?: 0)
        result = 31 * result + (qualifier?.hashCode() ?: 0)
        result = 31 * result + (reverseOrder?.hashCode() ?: 0)
        result = 31 * result + (startedAfter?.hashCode() ?: 0)
        result = 31 * result + (startedBefore?.hashCode() ?: 0)
        result = 31 * result + (statuses?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type, before comparing
        // fields. statuses is compared as a List, so element order counts.
        if (other == null || this::class != other::class) return false

        other as ListDurableExecutionsByFunctionRequest

        if (durableExecutionName != other.durableExecutionName) return false
        if (functionName != other.functionName) return false
        if (marker != other.marker) return false
        if (maxItems != other.maxItems) return false
        if (qualifier != other.qualifier) return false
        if (reverseOrder != other.reverseOrder) return false
        if (startedAfter != other.startedAfter) return false
        if (startedBefore != other.startedBefore) return false
        if (statuses != other.statuses) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListDurableExecutionsByFunctionRequest {
        val builder = Builder(this)
        builder.apply(block)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var durableExecutionName: String? = null
        public var functionName: String? = null
        public var marker: String? = null
        public var maxItems: Int? = null
        public var qualifier: String? = null
        public var reverseOrder: Boolean? = null
        public var startedAfter: aws.smithy.kotlin.runtime.time.Instant? = null
        public var startedBefore: aws.smithy.kotlin.runtime.time.Instant? = null
        public var statuses: List<ExecutionStatus>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListDurableExecutionsByFunctionRequest) : this() {
            this.durableExecutionName = x.durableExecutionName
            this.functionName = x.functionName
            this.marker = x.marker
            this.maxItems = x.maxItems
            this.qualifier = x.qualifier
            this.reverseOrder = x.reverseOrder
            this.startedAfter = x.startedAfter
            this.startedBefore = x.startedBefore
            this.statuses = x.statuses
        }

        @PublishedApi
        internal fun build(): ListDurableExecutionsByFunctionRequest =
            ListDurableExecutionsByFunctionRequest(this)

        /**
         * Returns this Builder with every field unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
