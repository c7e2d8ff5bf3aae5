/*
 * Wraps an optional logging configuration for a capacity provider in a read-only value built
 * through a DSL builder. The companion invoke and copy both run a block on a Builder and then call
 * build, which reads the builder's field once into the val. copy starts the builder from the
 * existing instance, so any field the block leaves alone is kept.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Telemetry configuration for the capacity provider
 */
public class CapacityProviderTelemetryConfig private constructor(builder: Builder) {
    /**
     * Logging configuration for the capacity provider.
     */
    public val loggingConfig: CapacityProviderLoggingConfig? = builder.loggingConfig

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CapacityProviderTelemetryConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CapacityProviderTelemetryConfig(")
        append("loggingConfig=")
        append("$loggingConfig")
        append(")")
    }

    /**
     * A null loggingConfig hashes to 0, which matches equals treating two instances that both hold
     * null as equal.
     */
    override fun hashCode(): kotlin.Int {
        var result = loggingConfig?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CapacityProviderTelemetryConfig

        if (loggingConfig != other.loggingConfig) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CapacityProviderTelemetryConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Logging configuration for the capacity provider.
         */
        public var loggingConfig: CapacityProviderLoggingConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CapacityProviderTelemetryConfig) : this() {
            this.loggingConfig = x.loggingConfig
        }

        @PublishedApi
        internal fun build(): CapacityProviderTelemetryConfig = CapacityProviderTelemetryConfig(this)

        /**
         * Logging configuration for the capacity provider.
         */
        public fun loggingConfig(block: CapacityProviderLoggingConfig.Builder.() -> kotlin.Unit) {
            // Replaces any earlier value with a new nested config built from the block, so calling
            // it twice keeps only the second result.
            this.loggingConfig = CapacityProviderLoggingConfig.invoke(block)
        }

        internal fun correctErrors(): Builder = this
    }
}
