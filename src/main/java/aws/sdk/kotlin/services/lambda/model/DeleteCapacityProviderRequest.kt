/*
 * Holds one optional string, capacityProviderName, as an immutable value made through a DSL
 * builder. The companion invoke starts from an empty Builder and copy starts from one preloaded
 * with this instance; both then run the block and call build.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The capacity provider to delete, named in the path.
 */
public class DeleteCapacityProviderRequest private constructor(builder: Builder) {
    public val capacityProviderName: String? = builder.capacityProviderName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteCapacityProviderRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteCapacityProviderRequest(")
        append("capacityProviderName=$capacityProviderName")
        append(")")
    }

    override fun hashCode(): Int {
        // With a single field, the hash equals capacityProviderName's hash, or 0 when it is null.
        var result = capacityProviderName?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteCapacityProviderRequest

        // Two requests are equal exactly when their names are equal, including when both are null.
        if (capacityProviderName != other.capacityProviderName) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteCapacityProviderRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var capacityProviderName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteCapacityProviderRequest) : this() {
            this.capacityProviderName = x.capacityProviderName
        }

        @PublishedApi
        internal fun build(): DeleteCapacityProviderRequest = DeleteCapacityProviderRequest(this)

        // Returns this builder unchanged, and build does no validation, so a null name passes
        // through.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
