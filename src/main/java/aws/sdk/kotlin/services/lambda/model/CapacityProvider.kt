/*
 * Holds nine optional fields describing a capacity provider: an ARN, a key ARN, a state and
 * several nested configuration objects. Instances are immutable and are made only by building a
 * Builder, either a fresh one through the companion invoke or one seeded from an existing instance
 * through copy. equals compares all nine fields in declaration order and stops at the first
 * difference, and hashCode folds the same nine, so equal instances always hash equal. The Builder
 * has no block functions for the nested fields, so each must be assigned as an already built
 * object.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A capacity provider as the service describes it in create, update, delete and list responses.
 */
public class CapacityProvider private constructor(builder: Builder) {
    public val capacityProviderArn: String? = builder.capacityProviderArn
    public val capacityProviderScalingConfig: CapacityProviderScalingConfig? = builder.capacityProviderScalingConfig
    public val instanceRequirements: InstanceRequirements? = builder.instanceRequirements
    public val kmsKeyArn: String? = builder.kmsKeyArn
    public val permissionsConfig: CapacityProviderPermissionsConfig? = builder.permissionsConfig
    public val propagateTags: PropagateTags? = builder.propagateTags
    public val state: CapacityProviderState? = builder.state
    public val telemetryConfig: CapacityProviderTelemetryConfig? = builder.telemetryConfig
    public val vpcConfig: CapacityProviderVpcConfig? = builder.vpcConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CapacityProvider = Builder().apply(block).build()
    }

    /**
     * Prints every field, writing null for unset ones, and relies on each nested type's own
     * toString. With nothing set, the output reads
     * CapacityProvider(capacityProviderArn=null,...,vpcConfig=null).
     */
    override fun toString(): String = buildString {
        append("CapacityProvider(")
        append("capacityProviderArn=$capacityProviderArn,")
        append("capacityProviderScalingConfig=$capacityProviderScalingConfig,")
        append("instanceRequirements=$instanceRequirements,")
        append("kmsKeyArn=$kmsKeyArn,")
        append("permissionsConfig=$permissionsConfig,")
        append("propagateTags=$propagateTags,")
        append("state=$state,")
        append("telemetryConfig=$telemetryConfig,")
        append("vpcConfig=$vpcConfig")
        append(")")
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field's hash, with null
     * counting as 0. If only vpcConfig is set, the first eight steps leave 0, so the result is
     * just vpcConfig's hash.
     */
    override fun hashCode(): Int {
        var result = capacityProviderArn?.hashCode() ?: 0
        result = 31 * result + (capacityProviderScalingConfig?.hashCode() ?: 0)
        result = 31 * result + (instanceRequirements?.hashCode() ?: 0)
        result = 31 * result + (kmsKeyArn?.hashCode() ?: 0)
        result = 31 * result + (permissionsConfig?.hashCode() ?: 0)
        result = 31 * result + (propagateTags?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (telemetryConfig?.hashCode() ?: 0)
        result = 31 * result + (vpcConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Checks the exact runtime class, so an object of any other class is never equal, even if
        // it has matching properties.
        if (other == null || this::class != other::class) return false

        other as CapacityProvider

        if (capacityProviderArn != other.capacityProviderArn) return false
        if (capacityProviderScalingConfig != other.capacityProviderScalingConfig) return false
        if (instanceRequirements != other.instanceRequirements) return false
        if (kmsKeyArn != other.kmsKeyArn) return false
        if (permissionsConfig != other.permissionsConfig) return false
        if (propagateTags != other.propagateTags) return false
        if (state != other.state) return false
        if (telemetryConfig != other.telemetryConfig) return false
        if (vpcConfig != other.vpcConfig) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CapacityProvider = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var capacityProviderArn: String? = null
        public var capacityProviderScalingConfig: CapacityProviderScalingConfig? = null
        public var instanceRequirements: InstanceRequirements? = null
        public var kmsKeyArn: String? = null
        public var permissionsConfig: CapacityProviderPermissionsConfig? = null
        public var propagateTags: PropagateTags? = null
        public var state: CapacityProviderState? = null
        public var telemetryConfig: CapacityProviderTelemetryConfig? = null
        public var vpcConfig: CapacityProviderVpcConfig? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi lets the public inline copy reach this internal constructor. It copies
        // field references, not nested objects, so a copy shares its nested configs with the
        // source.
        @PublishedApi
        internal constructor(x: CapacityProvider) : this() {
            this.capacityProviderArn = x.capacityProviderArn
            this.capacityProviderScalingConfig = x.capacityProviderScalingConfig
            this.instanceRequirements = x.instanceRequirements
            this.kmsKeyArn = x.kmsKeyArn
            this.permissionsConfig = x.permissionsConfig
            this.propagateTags = x.propagateTags
            this.state = x.state
            this.telemetryConfig = x.telemetryConfig
            this.vpcConfig = x.vpcConfig
        }

        // Runs the private constructor, which reads each builder field once, so later changes to
        // the Builder do not affect an instance already built.
        @PublishedApi
        internal fun build(): CapacityProvider = CapacityProvider(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
