/*
 * Carries the networking settings sent with a function configuration as an immutable value. A
 * Builder is filled through the companion invoke or through copy, and build snapshots its three
 * members. equals and hashCode use all three members in declaration order, so two configs with the
 * same subnets listed in a different order are not equal.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The networking configuration sent with a function configuration.
 */
public class VpcConfig private constructor(builder: Builder) {
    public val ipv6AllowedForDualStack: Boolean? = builder.ipv6AllowedForDualStack
    /**
     * These lists are stored as given and never copied, so they keep their order and any
     * duplicates.
     */
    public val securityGroupIds: List<String>? = builder.securityGroupIds
    public val subnetIds: List<String>? = builder.subnetIds

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): VpcConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("VpcConfig(")
        append("ipv6AllowedForDualStack=$ipv6AllowedForDualStack,")
        append("securityGroupIds=$securityGroupIds,")
        append("subnetIds=$subnetIds")
        append(")")
    }

    /**
     * Folds the three member hashes with a factor of 31, using 0 for null. All members null gives
     * 0. The lists contribute through their own element-wise hash.
     */
    override fun hashCode(): Int {
        var result = ipv6AllowedForDualStack?.hashCode() ?: 0
        result = 31 * result + (securityGroupIds?.hashCode() ?: 0)
        result = 31 * result + (subnetIds?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so a VpcConfigResponse with the same values still counts as a
        // different class and compares unequal.
        if (other == null || this::class != other::class) return false

        other as VpcConfig

        if (ipv6AllowedForDualStack != other.ipv6AllowedForDualStack) return false
        if (securityGroupIds != other.securityGroupIds) return false
        if (subnetIds != other.subnetIds) return false

        return true
    }

    /**
     * Keeps every member the block leaves alone, for example copy { subnetIds = listOf("a") }
     * changes only the subnets.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): VpcConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var ipv6AllowedForDualStack: Boolean? = null
        public var securityGroupIds: List<String>? = null
        public var subnetIds: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: VpcConfig) : this() {
            this.ipv6AllowedForDualStack = x.ipv6AllowedForDualStack
            this.securityGroupIds = x.securityGroupIds
            this.subnetIds = x.subnetIds
        }

        @PublishedApi
        internal fun build(): VpcConfig = VpcConfig(this)

        // Returns this builder with nothing changed.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
