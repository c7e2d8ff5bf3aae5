/*
 * Builds an immutable request value from a Builder that holds three nullable fields. The companion
 * invoke starts from an empty Builder, and copy starts from Builder(this). Both then run the
 * caller's block and call build, which hands the builder to the private constructor to read each
 * field once. No field is checked, so an instance with every field null builds without error.
 * equals, hashCode and toString all read capacityProviderName, marker and maxItems in that order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The capacity provider named in the path, and the page to fetch.
 */
public class ListFunctionVersionsByCapacityProviderRequest private constructor(builder: Builder) {
    public val capacityProviderName: String? = builder.capacityProviderName
    public val marker: String? = builder.marker
    public val maxItems: Int? = builder.maxItems

    public companion object {
        /**
         * Runs block on a fresh Builder and builds at once, so any field the block does not set
         * stays null in the result.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListFunctionVersionsByCapacityProviderRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListFunctionVersionsByCapacityProviderRequest(")
        append("capacityProviderName=$capacityProviderName,")
        append("marker=$marker,")
        append("maxItems=$maxItems")
        append(")")
    }

    override fun hashCode(): Int {
        // Each field is folded in as result = 31 * result + hash, with null counting as 0. With
        // only marker = "a" set, the steps give 0, then 31 * 0 + 97 = 97, then 31 * 97 + 0 = 3007.
        var result = capacityProviderName?.hashCode() ?: 0
        result = 31 * result + (marker?.hashCode() ?: 0)
        result = 31 * result + (maxItems?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class test runs before the cast below, so the cast cannot throw.
        if (other == null || this::class != other::class) return false

        other as ListFunctionVersionsByCapacityProviderRequest

        if (capacityProviderName != other.capacityProviderName) return false
        if (marker != other.marker) return false
        if (maxItems != other.maxItems) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListFunctionVersionsByCapacityProviderRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var capacityProviderName: String? = null
        public var marker: String? = null
        public var maxItems: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListFunctionVersionsByCapacityProviderRequest) : this() {
            this.capacityProviderName = x.capacityProviderName
            this.marker = x.marker
            this.maxItems = x.maxItems
        }

        @PublishedApi
        internal fun build(): ListFunctionVersionsByCapacityProviderRequest = ListFunctionVersionsByCapacityProviderRequest(this)

        // Returns the same builder unchanged, since build requires none of these fields.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
