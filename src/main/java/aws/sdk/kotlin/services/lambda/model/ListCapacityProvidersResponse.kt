/*
 * Holds one page of capacity provider results, where the provider list is required and the
 * next-page marker is optional. build hands the Builder to the private constructor, which throws
 * IllegalArgumentException if capacityProviders is still null. correctErrors, when called before
 * build, replaces a null list with an empty one so construction succeeds. invoke and copy both go
 * through Builder, so the same non-null rule applies to each.
 */
package aws.sdk.kotlin.services.lambda.model

public class ListCapacityProvidersResponse private constructor(builder: Builder) {
    /**
     * List of capacity providers matching the filter criteria.
     */
    public val capacityProviders: List<CapacityProvider> = requireNotNull(builder.capacityProviders) { "A non-null value must be provided for capacityProviders" }
    /**
     * Pagination token for retrieving the next page of results.
     */
    public val nextMarker: String? = builder.nextMarker

    public companion object {
        /**
         * The block alone does not call correctErrors, so leaving capacityProviders unset here
         * makes build throw.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListCapacityProvidersResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListCapacityProvidersResponse(")
        append("capacityProviders=$capacityProviders,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    override fun hashCode(): Int {
        var result = capacityProviders.hashCode()
        result = 31 * result + (nextMarker.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListCapacityProvidersResponse

        if (capacityProviders != other.capacityProviders) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    /**
     * The seeded Builder already holds a non-null list, so this only throws if the block sets
     * capacityProviders to null.
     */
    public fun copy(block: Builder.() -> Unit = {}): ListCapacityProvidersResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * List of capacity providers matching the filter criteria.
         */
        public var capacityProviders: List<CapacityProvider>? = null
        /**
         * Pagination token for retrieving the next page of results.
         */
        public var nextMarker: String? = null

        @PublishedApi
        internal constructor() {}

        @PublishedApi
        internal constructor(x: ListCapacityProvidersResponse) : this() {
            this.capacityProviders = x.capacityProviders
            this.nextMarker = x.nextMarker
        }

        @PublishedApi
        internal fun build(): ListCapacityProvidersResponse = ListCapacityProvidersResponse(this)

        internal fun correctErrors(): Builder {
            // A builder left with no list therefore yields a response whose capacityProviders is
            // empty rather than an exception.
            if (capacityProviders == null) capacityProviders = emptyList()

            return this
        }
    }
}
