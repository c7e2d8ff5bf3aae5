/*
 * Gathers nine optional fields for a new capacity provider, each read once from a Builder when the
 * private constructor runs. The Builder is filled through the companion invoke, or seeded from an
 * existing request by copy so that a block can change only some fields. Equality, hashing and
 * toString all use the nine fields in declaration order. Nested config objects and the tags map
 * are held by reference, so their own equals and hashCode decide how two requests compare.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The members of a new capacity provider, sent as the JSON body.
 */
public class CreateCapacityProviderRequest private constructor(builder: Builder) {
    /**
     * Builder starts this at null and build does not reject that, so a request without a name can
     * still be built.
     */
    public val capacityProviderName: String? = builder.capacityProviderName
    public val capacityProviderScalingConfig: CapacityProviderScalingConfig? = builder.capacityProviderScalingConfig
    public val instanceRequirements: InstanceRequirements? = builder.instanceRequirements
    public val kmsKeyArn: String? = builder.kmsKeyArn
    public val permissionsConfig: CapacityProviderPermissionsConfig? = builder.permissionsConfig
    public val propagateTags: PropagateTags? = builder.propagateTags
    /**
     * Compared with Map equals, so insertion order does not matter and only the key and value
     * pairs count.
     */
    public val tags: Map<String, String>? = builder.tags
    public val telemetryConfig: CapacityProviderTelemetryConfig? = builder.telemetryConfig
    public val vpcConfig: CapacityProviderVpcConfig? = builder.vpcConfig

    public companion object {
        /**
         * The block runs against a fresh Builder whose fields are all null, so any field the block
         * does not set stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateCapacityProviderRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateCapacityProviderRequest(")
        append("capacityProviderName=$capacityProviderName,")
        append("capacityProviderScalingConfig=$capacityProviderScalingConfig,")
        append("instanceRequirements=$instanceRequirements,")
        append("kmsKeyArn=$kmsKeyArn,")
        append("permissionsConfig=$permissionsConfig,")
        append("propagateTags=$propagateTags,")
        append("tags=$tags,")
        append("telemetryConfig=$telemetryConfig,")
        append("vpcConfig=$vpcConfig")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds nine fields into one Int; each null field adds 0 before the next multiply by 31,
        // so a request with every field null hashes to 0.
        var result = capacityProviderName?.hashCode() ?: 0
        result = 31 * result + (capacityProviderScalingConfig?.hashCode() ?: 0)
        result = 31 * result + (instanceRequirements?.hashCode() ?: 0)
        result = 31 * result + (kmsKeyArn?.hashCode() ?: 0)
        result = 31 * result + (permissionsConfig?.hashCode() ?: 0)
        result = 31 * result + (propagateTags?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (telemetryConfig?.hashCode() ?: 0)
        result = 31 * result + (vpcConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the same runtime class, and then all nine fields must match, nested objects and
        // the tags map included.
        if (other == null || this::class != other::class) return false

        other as CreateCapacityProviderRequest

        if (capacityProviderName != other.capacityProviderName) return false
        if (capacityProviderScalingConfig != other.capacityProviderScalingConfig) return false
        if (instanceRequirements != other.instanceRequirements) return false
        if (kmsKeyArn != other.kmsKeyArn) return false
        if (permissionsConfig != other.permissionsConfig) return false
        if (propagateTags != other.propagateTags) return false
        if (tags != other.tags) return false
        if (telemetryConfig != other.telemetryConfig) return false
        if (vpcConfig != other.vpcConfig) return false

        return true
    }

    /**
     * For example, copy with a block that sets tags to null gives a request equal to the receiver
     * in every field except tags.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateCapacityProviderRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var capacityProviderName: String? = null
        public var capacityProviderScalingConfig: CapacityProviderScalingConfig? = null
        public var instanceRequirements: InstanceRequirements? = null
        public var kmsKeyArn: String? = null
        public var permissionsConfig: CapacityProviderPermissionsConfig? = null
        public var propagateTags: PropagateTags? = null
        public var tags: Map<String, String>? = null
        public var telemetryConfig: CapacityProviderTelemetryConfig? = null
        public var vpcConfig: CapacityProviderVpcConfig? = null

        @PublishedApi
        internal constructor()

        // Each of the nine fields is assigned by reference, so the copy shares nested configs and
        // the tags map with its source.
        @PublishedApi
        internal constructor(x: CreateCapacityProviderRequest) : this() {
            this.capacityProviderName = x.capacityProviderName
            this.capacityProviderScalingConfig = x.capacityProviderScalingConfig
            this.instanceRequirements = x.instanceRequirements
            this.kmsKeyArn = x.kmsKeyArn
            this.permissionsConfig = x.permissionsConfig
            this.propagateTags = x.propagateTags
            this.tags = x.tags
            this.telemetryConfig = x.telemetryConfig
            this.vpcConfig = x.vpcConfig
        }

        // Each call makes a new request from the current values; the builder remains usable
        // afterwards.
        @PublishedApi
        internal fun build(): CreateCapacityProviderRequest = CreateCapacityProviderRequest(this)

        // Returns this builder untouched; no field is checked or filled in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
