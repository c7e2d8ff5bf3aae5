package aws.sdk.kotlin.services.lambda.model

public class ListCapacityProvidersRequest private constructor(builder: Builder) {
    /**
     * Pagination token from previous ListCapacityProviders request to retrieve next page of results.
     */
    public val marker: String? = builder.marker
    /**
     * Maximum number of capacity providers to return in the response.
     */
    public val maxItems: Int? = builder.maxItems
    /**
     * Filter capacity providers by their current state.
     */
    public val state: CapacityProviderState? = builder.state

    public companion object {
        /**
         * Builds through the DSL block. Every field starts null, so a request with no block sets
         * no marker, limit or state filter.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListCapacityProvidersRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListCapacityProvidersRequest(")
        append("marker=$marker,")
        append("maxItems=$maxItems,")
        append("state=$state")
        append(")")
    }

    override fun hashCode(): Int {
        // Each earlier result is multiplied by 31 before the next field is added, so field order
        // matters. Null fields count as 0, so a request with all fields unset hashes to 0.
        var result = marker.hashCode()
        result = 31 * result + (maxItems.hashCode())
        result = 31 * result + (state.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so an object of any other type is never equal even if its
        // fields match.
        if (other == null || this::class != other::class) return false

        other as ListCapacityProvidersRequest

        if (marker != other.marker) return false
        if (maxItems != other.maxItems) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Starts from this request's marker, maxItems and state, then applies the block. This lets a
     * caller change only the marker when fetching the next page.
     */
    public fun copy(block: Builder.() -> Unit = {}): ListCapacityProvidersRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Pagination token from previous ListCapacityProviders request to retrieve next page of results.
         */
        public var marker: String? = null
        /**
         * Maximum number of capacity providers to return in the response.
         */
        public var maxItems: Int? = null
        /**
         * Filter capacity providers by their current state.
         */
        public var state: CapacityProviderState? = null

        @PublishedApi
        internal constructor() {}

        @PublishedApi
        internal constructor(x: ListCapacityProvidersRequest) : this() {
            this.marker = x.marker
            this.maxItems = x.maxItems
            this.state = x.state
        }

        @PublishedApi
        internal fun build(): ListCapacityProvidersRequest = ListCapacityProvidersRequest(this)

        // All three fields are optional, so the builder passes through unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
