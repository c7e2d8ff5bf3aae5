package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.PublishedApi

/**
 * Configuration for logging system performance and scaling activities of a Lambda Managed Instances capacity provider.
 */
public class CapacityProviderLoggingConfig private constructor(builder: Builder) {
    /**
     * The Amazon CloudWatch Logs log group name where Lambda sends capacity provider system logs. This log group receives operational logs that include performance data, scaling activities, and system events from your capacity provider instances.
     */
    public val logGroup: kotlin.String? = builder.logGroup

    /**
     * The system log level for capacity provider operational logging. This controls the verbosity of logs sent to your CloudWatch log group from Lambda Managed Instances capacity providers.
     */
    public val systemLogLevel: SystemLogLevel? = builder.systemLogLevel

    /**
     * The invoke operator allows CapacityProviderLoggingConfig { logGroup = "x" }. Both fields are
     * optional, so an empty block builds an instance with both null.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CapacityProviderLoggingConfig = Builder().apply(block).build()
    }

    /**
     * Unset fields print as "null", for example
     * CapacityProviderLoggingConfig(logGroup=null,systemLogLevel=null).
     */
    override fun toString(): kotlin.String = buildString {
        append("CapacityProviderLoggingConfig(")
        append("logGroup=$logGroup,")
        append("systemLogLevel=$systemLogLevel")
        append(")")
    }

    /**
     * Null fields count as 0, so an instance with both fields unset hashes to 0. This matches
     * equals, which compares the same two fields.
     */
    override fun hashCode(): kotlin.Int {
        var result = logGroup?.hashCode() ?: 0
        result = 31 * result + (systemLogLevel?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same class; a subclass instance is never equal.
        if (other == null || this::class != other::class) return false

        other as CapacityProviderLoggingConfig

        if (logGroup != other.logGroup) return false
        if (systemLogLevel != other.systemLogLevel) return false

        return true
    }

    /**
     * Copy this instance and call [block] on the [aws.sdk.kotlin.services.lambda.model.CapacityProviderLoggingConfig.Builder] instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CapacityProviderLoggingConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon CloudWatch Logs log group name where Lambda sends capacity provider system logs. This log group receives operational logs that include performance data, scaling activities, and system events from your capacity provider instances.
         */
        public var logGroup: kotlin.String? = null

        /**
         * The system log level for capacity provider operational logging. This controls the verbosity of logs sent to your CloudWatch log group from Lambda Managed Instances capacity providers.
         */
        public var systemLogLevel: SystemLogLevel? = null

        @PublishedApi
        internal constructor()
        // Starts from both current values, so copy { logGroup = "y" } keeps systemLogLevel as it
        // was.
        @PublishedApi
        internal constructor(x: CapacityProviderLoggingConfig) : this() {
            this.logGroup = x.logGroup
            this.systemLogLevel = x.systemLogLevel
        }
        @PublishedApi
        internal fun build(): CapacityProviderLoggingConfig = CapacityProviderLoggingConfig(this)

        // Nothing is required and no defaults are filled in; the builder is returned as is.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
