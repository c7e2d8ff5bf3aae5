/*
 * Builds an immutable page value from a Builder through the companion invoke or copy. Both apply a
 * block and call build, which passes the builder to the private constructor. Both fields are
 * nullable and taken unchecked. nextMarker is declared first, and equals, hashCode and toString
 * all follow that order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of provisioned concurrency configs, with the marker of the next page if there is one.
 */
public class ListProvisionedConcurrencyConfigsResponse private constructor(builder: Builder) {
    public val nextMarker: String? = builder.nextMarker
    public val provisionedConcurrencyConfigs: List<ProvisionedConcurrencyConfigListItem>? = builder.provisionedConcurrencyConfigs

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListProvisionedConcurrencyConfigsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListProvisionedConcurrencyConfigsResponse(")
        append("nextMarker=$nextMarker,")
        append("provisionedConcurrencyConfigs=$provisionedConcurrencyConfigs")
        append(")")
    }

    override fun hashCode(): Int {
        // Field order matters. nextMarker = "a" with no configs gives 31 * 97 + 0 = 3007. No
        // marker with an empty list gives 31 * 0 + 1 = 1.
        var result = nextMarker?.hashCode() ?: 0
        result = 31 * result + (provisionedConcurrencyConfigs?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListProvisionedConcurrencyConfigsResponse

        if (nextMarker != other.nextMarker) return false
        // Lists compare element by element in order, and a null list never equals an empty one.
        if (provisionedConcurrencyConfigs != other.provisionedConcurrencyConfigs) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListProvisionedConcurrencyConfigsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextMarker: String? = null
        public var provisionedConcurrencyConfigs: List<ProvisionedConcurrencyConfigListItem>? = null

        @PublishedApi
        internal constructor()

        // Source for copy, and it carries both fields over. @PublishedApi lets the inline copy
        // call it.
        @PublishedApi
        internal constructor(x: ListProvisionedConcurrencyConfigsResponse) : this() {
            this.nextMarker = x.nextMarker
            this.provisionedConcurrencyConfigs = x.provisionedConcurrencyConfigs
        }

        @PublishedApi
        internal fun build(): ListProvisionedConcurrencyConfigsResponse = ListProvisionedConcurrencyConfigsResponse(this)

        // Neither field is required, so the builder is returned as is.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
