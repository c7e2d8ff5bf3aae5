package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.PublishedApi

/**
 * Configuration that defines the security permissions for a capacity provider execution environment.
 */
public class CapacityProviderPermissionsConfig private constructor(builder: Builder) {
    /**
     * The ARN of the IAM role that the capacity provider uses to manage Amazon EC2 instances and associated resources on your behalf.
     */
    public val capacityProviderOperatorRoleArn: kotlin.String

    /**
     * The property is non-null, so build() throws IllegalArgumentException whenever the builder's
     * ARN is still null.
     */
    init {
        var capacityProviderOperatorRoleArn = builder.capacityProviderOperatorRoleArn
        if (capacityProviderOperatorRoleArn == null) throw IllegalArgumentException("A non-null value must be provided for capacityProviderOperatorRoleArn")

        this.capacityProviderOperatorRoleArn = capacityProviderOperatorRoleArn
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CapacityProviderPermissionsConfig = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CapacityProviderPermissionsConfig(")
        append("capacityProviderOperatorRoleArn=$capacityProviderOperatorRoleArn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The hash is that of the ARN alone, since it is the only field. Equals compares the same
        // field.
        var result = capacityProviderOperatorRoleArn.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CapacityProviderPermissionsConfig

        if (capacityProviderOperatorRoleArn != other.capacityProviderOperatorRoleArn) return false

        return true
    }

    /**
     * Copy this instance and call [block] on the [aws.sdk.kotlin.services.lambda.model.CapacityProviderPermissionsConfig.Builder] instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CapacityProviderPermissionsConfig = Builder(this).apply(block).build()

    /**
     * The builder holds the ARN as nullable so it can be set after construction. The null check
     * runs only in build().
     */
    @SdkDsl
    public class Builder {
        /**
         * The ARN of the IAM role that the capacity provider uses to manage Amazon EC2 instances and associated resources on your behalf.
         */
        public var capacityProviderOperatorRoleArn: kotlin.String? = null

        @PublishedApi
        internal constructor()
        // The source ARN is never null, so copy() succeeds unless the block sets it back to null.
        @PublishedApi
        internal constructor(x: CapacityProviderPermissionsConfig) : this() {
            this.capacityProviderOperatorRoleArn = x.capacityProviderOperatorRoleArn
        }
        @PublishedApi
        internal fun build(): CapacityProviderPermissionsConfig = CapacityProviderPermissionsConfig(this)

        // Replaces a missing ARN with an empty string, so a following build() does not throw. A
        // set ARN is left untouched.
        internal fun correctErrors(): Builder {
            if (capacityProviderOperatorRoleArn == null) {
                capacityProviderOperatorRoleArn = ""
            }
            return this
        }
    }
}
