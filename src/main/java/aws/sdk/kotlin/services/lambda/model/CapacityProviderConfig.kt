/*
 * Wraps one optional nested LambdaManagedInstancesCapacityProviderConfig, set either directly or
 * through the Builder's block function. The companion invoke builds from a fresh Builder, and copy
 * builds from one seeded with the current value. Equality and hashing delegate wholly to the
 * nested object's, so two wrappers are equal exactly when their nested values are, and two
 * wrappers with null values are equal with hash 0.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The capacity provider configuration of a function.
 */
public class CapacityProviderConfig private constructor(builder: Builder) {
    public val lambdaManagedInstancesCapacityProviderConfig: LambdaManagedInstancesCapacityProviderConfig? = builder.lambdaManagedInstancesCapacityProviderConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CapacityProviderConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CapacityProviderConfig(")
        append("lambdaManagedInstancesCapacityProviderConfig=$lambdaManagedInstancesCapacityProviderConfig")
        append(")")
    }

    override fun hashCode(): Int {
        var result = lambdaManagedInstancesCapacityProviderConfig?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CapacityProviderConfig

        if (lambdaManagedInstancesCapacityProviderConfig != other.lambdaManagedInstancesCapacityProviderConfig) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CapacityProviderConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var lambdaManagedInstancesCapacityProviderConfig: LambdaManagedInstancesCapacityProviderConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CapacityProviderConfig) : this() {
            this.lambdaManagedInstancesCapacityProviderConfig = x.lambdaManagedInstancesCapacityProviderConfig
        }

        @PublishedApi
        internal fun build(): CapacityProviderConfig = CapacityProviderConfig(this)

        // Builds a new nested config from the block alone and replaces the current one. Inside
        // copy, this discards the source's nested fields rather than editing them.
        public fun lambdaManagedInstancesCapacityProviderConfig(block: LambdaManagedInstancesCapacityProviderConfig.Builder.() -> kotlin.Unit) {
            this.lambdaManagedInstancesCapacityProviderConfig = LambdaManagedInstancesCapacityProviderConfig.invoke(block)
        }

        // Returns the same Builder untouched, and no field is read or changed.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
