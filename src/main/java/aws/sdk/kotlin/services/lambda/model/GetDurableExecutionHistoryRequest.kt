package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every member is optional; a null member carries no value, and build never rejects a missing one.
 */
public class GetDurableExecutionHistoryRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the durable execution.
     */
    public val durableExecutionArn: String? = builder.durableExecutionArn
    /**
     * Specifies whether to include execution data in the history events.
     */
    public val includeExecutionData: Boolean? = builder.includeExecutionData
    /**
     * A pagination token returned from a previous call to retrieve the next page of results.
     */
    public val marker: String? = builder.marker
    /**
     * The maximum number of items to return in the response.
     */
    public val maxItems: Int? = builder.maxItems
    /**
     * Specifies the order in which to return the execution history events.
     */
    public val reverseOrder: Boolean? = builder.reverseOrder

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetDurableExecutionHistoryRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetDurableExecutionHistoryRequest(")
        append("durableExecutionArn=$durableExecutionArn,")
        append("includeExecutionData=$includeExecutionData,")
        append("marker=$marker,")
        append("maxItems=$maxItems,")
        append("reverseOrder=$reverseOrder")
        append(")")
    }

    override fun hashCode(): Int {
        // Nulls hash to 0 and each step multiplies by 31; with only maxItems = 5 set, the result
        // is 31 * 5 + 0 = 155.
        var result = durableExecutionArn.hashCode()
        result = 31 * result + (includeExecutionData.hashCode())
        result = 31 * result + (marker.hashCode())
        result = 31 * result + (maxItems.hashCode())
        result = 31 * result + (reverseOrder.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetDurableExecutionHistoryRequest

        // Compares member by member with ==, so two nulls match; keep these checks in step with
        // hashCode.
        if (durableExecutionArn != other.durableExecutionArn) return false
        if (includeExecutionData != other.includeExecutionData) return false
        if (marker != other.marker) return false
        if (maxItems != other.maxItems) return false
        if (reverseOrder != other.reverseOrder) return false

        return true
    }

    /**
     * The receiver stays unchanged; the block starts from its current values and overrides only
     * what it sets.
     */
    public fun copy(block: Builder.() -> Unit = {}): GetDurableExecutionHistoryRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the durable execution.
         */
        public var durableExecutionArn: String? = null
        /**
         * Specifies whether to include execution data in the history events.
         */
        public var includeExecutionData: Boolean? = null
        /**
         * A pagination token returned from a previous call to retrieve the next page of results.
         */
        public var marker: String? = null
        /**
         * The maximum number of items to return in the response.
         */
        public var maxItems: Int? = null
        /**
         * Specifies the order in which to return the execution history events.
         */
        public var reverseOrder: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetDurableExecutionHistoryRequest) : this() {
            this.durableExecutionArn = x.durableExecutionArn
            this.includeExecutionData = x.includeExecutionData
            this.marker = x.marker
            this.maxItems = x.maxItems
            this.reverseOrder = x.reverseOrder
        }

        @PublishedApi
        internal fun build(): GetDurableExecutionHistoryRequest = GetDurableExecutionHistoryRequest(this)

        // Nothing to fill in, since no member is required.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
