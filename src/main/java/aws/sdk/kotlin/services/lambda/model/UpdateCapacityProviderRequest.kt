/*
 * Models the request to change a capacity provider as an immutable value built through its
 * Builder. Either the companion invoke or copy runs a block against a Builder, and build then
 * snapshots the four members into vals. equals, hashCode and toString all walk those four members
 * in one fixed order, so two requests with equal members are interchangeable as map keys.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The capacity provider named in the path, and the members to change in the JSON body.
 */
public class UpdateCapacityProviderRequest private constructor(builder: Builder) {
    public val capacityProviderName: String? = builder.capacityProviderName
    public val capacityProviderScalingConfig: CapacityProviderScalingConfig? = builder.capacityProviderScalingConfig
    public val propagateTags: PropagateTags? = builder.propagateTags
    public val telemetryConfig: CapacityProviderTelemetryConfig? = builder.telemetryConfig

    public companion object {
        /**
         * Every member starts null, and only those the block assigns take a value.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateCapacityProviderRequest = Builder().apply(block).build()
    }

    /**
     * Null members print as null. A request with only the name set to a reads
     * UpdateCapacityProviderRequest(capacityProviderName=a,capacityProviderScalingConfig=null,propagateTags=null,telemetryConfig=null).
     */
    override fun toString(): String = buildString {
        append("UpdateCapacityProviderRequest(")
        append("capacityProviderName=$capacityProviderName,")
        append("capacityProviderScalingConfig=$capacityProviderScalingConfig,")
        append("propagateTags=$propagateTags,")
        append("telemetryConfig=$telemetryConfig")
        append(")")
    }

    /**
     * Uses result = 31 * result + hash per member, with 0 for null, and wraps on overflow. With
     * only capacityProviderName set and its hash being 1, the three later steps multiply the
     * result to 31 * 31 * 31 = 29791.
     */
    override fun hashCode(): Int {
        var result = capacityProviderName?.hashCode() ?: 0
        result = 31 * result + (capacityProviderScalingConfig?.hashCode() ?: 0)
        result = 31 * result + (propagateTags?.hashCode() ?: 0)
        result = 31 * result + (telemetryConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateCapacityProviderRequest

        // Compares members in the same order as hashCode and returns false at the first one that
        // differs. Nested members are compared with their own equals.
        if (capacityProviderName != other.capacityProviderName) return false
        if (capacityProviderScalingConfig != other.capacityProviderScalingConfig) return false
        if (propagateTags != other.propagateTags) return false
        if (telemetryConfig != other.telemetryConfig) return false

        return true
    }

    /**
     * Builds a new request from this one's members plus whatever the block changes. This request
     * stays unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateCapacityProviderRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var capacityProviderName: String? = null
        public var capacityProviderScalingConfig: CapacityProviderScalingConfig? = null
        public var propagateTags: PropagateTags? = null
        public var telemetryConfig: CapacityProviderTelemetryConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateCapacityProviderRequest) : this() {
            this.capacityProviderName = x.capacityProviderName
            this.capacityProviderScalingConfig = x.capacityProviderScalingConfig
            this.propagateTags = x.propagateTags
            this.telemetryConfig = x.telemetryConfig
        }

        @PublishedApi
        internal fun build(): UpdateCapacityProviderRequest = UpdateCapacityProviderRequest(this)

        // Hands back this builder as is, with no member filled in or altered.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
