package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 *  Configure scaling for the capacity provider
 */
public class CapacityProviderScalingConfig private constructor(builder: Builder) {
    /**
     * The maximum vCPU count that the capacity provider is allowed to scale to.
     */
    public val maxVCpuCount: kotlin.Int? = builder.maxVCpuCount

    /**
     * The method used by the capacity provider to scale capacity automatically.
     */
    public val scalingMode: CapacityProviderScalingMode? = builder.scalingMode

    /**
     * The scaling policies that define when the capacity provider should scale capacity.
     */
    public val scalingPolicies: List<TargetTrackingScalingPolicy>? = builder.scalingPolicies

    public companion object {
        /**
         * Starts from an empty builder, so any field the block does not set stays null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CapacityProviderScalingConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CapacityProviderScalingConfig(")
        append("maxVCpuCount=")
        append("$maxVCpuCount,")
        append("scalingMode=")
        append("$scalingMode,")
        append("scalingPolicies=")
        append("$scalingPolicies")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so no null check is needed
        // here.
        var result = maxVCpuCount.hashCode()
        result = 31 * result + (scalingMode?.hashCode() ?: 0)
        // Multiplying by 31 before each add makes field order count: swapping two fields' values
        // changes the hash.
        result = 31 * result + (scalingPolicies?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class rather than using an is-check, so only another
        // CapacityProviderScalingConfig can be equal.
        if (other == null || this::class != other::class) return false

        other as CapacityProviderScalingConfig

        if (maxVCpuCount != other.maxVCpuCount) return false
        if (scalingMode != other.scalingMode) return false
        // List equality compares element by element in order, so the same policies in a different
        // order are not equal.
        if (scalingPolicies != other.scalingPolicies) return false

        return true
    }

    /**
     * The builder starts with this instance's values, so an empty block gives an equal but
     * separate instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CapacityProviderScalingConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The maximum vCPU count that the capacity provider is allowed to scale to.
         */
        public var maxVCpuCount: kotlin.Int? = null

        /**
         * The method used by the capacity provider to scale capacity automatically.
         */
        public var scalingMode: CapacityProviderScalingMode? = null

        /**
         * The scaling policies that define when the capacity provider should scale capacity.
         */
        public var scalingPolicies: List<TargetTrackingScalingPolicy>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CapacityProviderScalingConfig) : this() {
            this.maxVCpuCount = x.maxVCpuCount
            this.scalingMode = x.scalingMode
            // The same list reference is assigned to the builder, not a new list.
            this.scalingPolicies = x.scalingPolicies
        }

        @PublishedApi
        internal fun build(): CapacityProviderScalingConfig = CapacityProviderScalingConfig(this)

        // Returns the builder unchanged and fills in no defaults.
        internal fun correctErrors(): Builder = this
    }
}
