/*
 * Describes a function's networking as it is returned, adding vpcId to the three members that
 * VpcConfig also holds. Values are built through a Builder, by the companion invoke or by copy,
 * and frozen when build runs. All four members feed equals, hashCode and toString in one fixed
 * order. This type and VpcConfig are separate classes, so converting between them means assigning
 * each member by hand.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The networking configuration of a function.
 */
public class VpcConfigResponse private constructor(builder: Builder) {
    public val ipv6AllowedForDualStack: Boolean? = builder.ipv6AllowedForDualStack
    public val securityGroupIds: List<String>? = builder.securityGroupIds
    public val subnetIds: List<String>? = builder.subnetIds
    /**
     * Unlike the other members, this one has no counterpart in VpcConfig.
     */
    public val vpcId: String? = builder.vpcId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): VpcConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("VpcConfigResponse(")
        append("ipv6AllowedForDualStack=$ipv6AllowedForDualStack,")
        append("securityGroupIds=$securityGroupIds,")
        append("subnetIds=$subnetIds,")
        append("vpcId=$vpcId")
        append(")")
    }

    /**
     * Applies result = 31 * result + hash for each member, using 0 for null. With only vpcId set
     * and its hash being 2, the result is 2.
     */
    override fun hashCode(): Int {
        var result = ipv6AllowedForDualStack?.hashCode() ?: 0
        result = 31 * result + (securityGroupIds?.hashCode() ?: 0)
        result = 31 * result + (subnetIds?.hashCode() ?: 0)
        result = 31 * result + (vpcId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only null and objects of other classes fail here, and that includes a VpcConfig carrying
        // the same values.
        if (other == null || this::class != other::class) return false

        other as VpcConfigResponse

        if (ipv6AllowedForDualStack != other.ipv6AllowedForDualStack) return false
        if (securityGroupIds != other.securityGroupIds) return false
        if (subnetIds != other.subnetIds) return false
        // Compared last, so two responses that differ only in vpcId still pass the list checks
        // before returning false here.
        if (vpcId != other.vpcId) return false

        return true
    }

    /**
     * A block that assigns nothing yields an equal but separate object that shares the same lists.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): VpcConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var ipv6AllowedForDualStack: Boolean? = null
        public var securityGroupIds: List<String>? = null
        public var subnetIds: List<String>? = null
        public var vpcId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: VpcConfigResponse) : this() {
            this.ipv6AllowedForDualStack = x.ipv6AllowedForDualStack
            this.securityGroupIds = x.securityGroupIds
            this.subnetIds = x.subnetIds
            this.vpcId = x.vpcId
        }

        @PublishedApi
        internal fun build(): VpcConfigResponse = VpcConfigResponse(this)

        // Returns the same builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
