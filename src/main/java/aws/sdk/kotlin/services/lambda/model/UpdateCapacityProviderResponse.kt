/*
 * Wraps the single capacity provider returned by an update. The companion invoke and copy both run
 * a block on a Builder, and build snapshots its one member into a val. equals, hashCode and
 * toString all depend on that member alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The capacity provider after the update.
 */
public class UpdateCapacityProviderResponse private constructor(builder: Builder) {
    public val capacityProvider: CapacityProvider? = builder.capacityProvider

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateCapacityProviderResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateCapacityProviderResponse(")
        append("capacityProvider=$capacityProvider")
        append(")")
    }

    override fun hashCode(): Int {
        // With a single member, the result is simply that member's hash, or 0 when it is null.
        var result = capacityProvider?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only null and objects of other types are turned away here.
        if (other == null || this::class != other::class) return false

        other as UpdateCapacityProviderResponse

        if (capacityProvider != other.capacityProvider) return false

        return true
    }

    /**
     * Starts from the current member, so an empty block yields an equal but separate object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateCapacityProviderResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var capacityProvider: CapacityProvider? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateCapacityProviderResponse) : this() {
            // Shares the same object reference rather than duplicating it.
            this.capacityProvider = x.capacityProvider
        }

        @PublishedApi
        internal fun build(): UpdateCapacityProviderResponse = UpdateCapacityProviderResponse(this)

        // Returns this builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
