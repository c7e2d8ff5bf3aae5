/*
 * Holds two optional lists of strings, security group ids and subnet ids, built through a Builder
 * by the companion invoke or by copy. Both lists take part in equals and hashCode, and list
 * comparison is element-wise and order-sensitive.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The subnets and security groups a capacity provider's instances are placed in.
 */
public class CapacityProviderVpcConfig private constructor(builder: Builder) {
    public val securityGroupIds: List<String>? = builder.securityGroupIds
    public val subnetIds: List<String>? = builder.subnetIds

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CapacityProviderVpcConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CapacityProviderVpcConfig(")
        append("securityGroupIds=$securityGroupIds,")
        append("subnetIds=$subnetIds")
        append(")")
    }

    /**
     * With securityGroupIds = emptyList() and subnetIds null, the result is 31 * 1 + 0 = 31, since
     * an empty list hashes to 1. With both lists null, the result is 0.
     */
    override fun hashCode(): Int {
        var result = securityGroupIds?.hashCode() ?: 0
        result = 31 * result + (subnetIds?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CapacityProviderVpcConfig

        if (securityGroupIds != other.securityGroupIds) return false
        if (subnetIds != other.subnetIds) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CapacityProviderVpcConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var securityGroupIds: List<String>? = null
        public var subnetIds: List<String>? = null

        @PublishedApi
        internal constructor()

        // Copies the list references, so a copy holds the same list objects as its source unless
        // the block assigns new ones.
        @PublishedApi
        internal constructor(x: CapacityProviderVpcConfig) : this() {
            this.securityGroupIds = x.securityGroupIds
            this.subnetIds = x.subnetIds
        }

        @PublishedApi
        internal fun build(): CapacityProviderVpcConfig = CapacityProviderVpcConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
