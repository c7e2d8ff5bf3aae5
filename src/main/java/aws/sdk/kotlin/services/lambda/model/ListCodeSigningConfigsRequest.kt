package aws.sdk.kotlin.services.lambda.model

public class ListCodeSigningConfigsRequest private constructor(builder: Builder) {
    /**
     * Specify the pagination token that's returned by a previous request to retrieve the next page of results.
     */
    public val marker: String? = builder.marker
    /**
     * Maximum number of items to return.
     */
    public val maxItems: Int? = builder.maxItems

    public companion object {
        /**
         * Builds through the DSL block. A request with no block sets neither a marker nor a limit.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListCodeSigningConfigsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListCodeSigningConfigsRequest(")
        append("marker=$marker,")
        append("maxItems=$maxItems")
        append(")")
    }

    override fun hashCode(): Int {
        // Null counts as 0 and an Int hashes to its own value. For example, marker null and
        // maxItems 10 give 31 * 0 + 10 = 10.
        var result = marker.hashCode()
        result = 31 * result + (maxItems.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListCodeSigningConfigsRequest

        if (marker != other.marker) return false
        if (maxItems != other.maxItems) return false

        return true
    }

    /**
     * Seeds the builder from this request, so the block can change just the marker and keep
     * maxItems.
     */
    public fun copy(block: Builder.() -> Unit = {}): ListCodeSigningConfigsRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Specify the pagination token that's returned by a previous request to retrieve the next page of results.
         */
        public var marker: String? = null
        /**
         * Maximum number of items to return.
         */
        public var maxItems: Int? = null

        @PublishedApi
        internal constructor() {}

        @PublishedApi
        internal constructor(x: ListCodeSigningConfigsRequest) : this() {
            this.marker = x.marker
            this.maxItems = x.maxItems
        }

        @PublishedApi
        internal fun build(): ListCodeSigningConfigsRequest = ListCodeSigningConfigsRequest(this)

        // Both fields are optional, so there is nothing to correct.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
