/*
 * Gathers the five inputs of an event-invoke configuration call into an immutable value. A Builder
 * is filled in a lambda through invoke or copy, and build passes it to the private constructor,
 * which reads each field once. destinationConfig can be assigned directly or built in place
 * through a nested DSL. equals and hashCode compare and mix all five fields, including the nested
 * config, so the config's own equality decides whether two requests match.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutFunctionEventInvokeConfigRequest private constructor(builder: Builder) {
    /**
     * Holds the same DestinationConfig reference the builder held; nothing is rebuilt here.
     */
    public val destinationConfig: DestinationConfig? = builder.destinationConfig
    public val functionName: String? = builder.functionName
    public val maximumEventAgeInSeconds: Int? = builder.maximumEventAgeInSeconds
    public val maximumRetryAttempts: Int? = builder.maximumRetryAttempts
    public val qualifier: String? = builder.qualifier

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PutFunctionEventInvokeConfigRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutFunctionEventInvokeConfigRequest(")
        append("destinationConfig=$destinationConfig,")
        append("functionName=$functionName,")
        append("maximumEventAgeInSeconds=$maximumEventAgeInSeconds,")
        append("maximumRetryAttempts=$maximumRetryAttempts,")
        append("qualifier=$qualifier")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order, each step multiplying by 31. A request with only
        // functionName set hashes to that name's hash times 31 cubed.
        var result = destinationConfig?.hashCode() ?: 0
        result = 31 * result + (functionName?.hashCode() ?: 0)
        result = 31 * result + (maximumEventAgeInSeconds?.hashCode() ?: 0)
        result = 31 * result + (maximumRetryAttempts?.hashCode() ?: 0)
        result = 31 * result + (qualifier?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutFunctionEventInvokeConfigRequest

        if (destinationConfig != other.destinationConfig) return false
        if (functionName != other.functionName) return false
        if (maximumEventAgeInSeconds != other.maximumEventAgeInSeconds) return false
        if (maximumRetryAttempts != other.maximumRetryAttempts) return false
        if (qualifier != other.qualifier) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutFunctionEventInvokeConfigRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var destinationConfig: DestinationConfig? = null
        public var functionName: String? = null
        public var maximumEventAgeInSeconds: Int? = null
        public var maximumRetryAttempts: Int? = null
        public var qualifier: String? = null

        @PublishedApi
        internal constructor()

        // Seeds a builder for copy with all five current values.
        @PublishedApi
        internal constructor(x: PutFunctionEventInvokeConfigRequest) : this() {
            this.destinationConfig = x.destinationConfig
            this.functionName = x.functionName
            this.maximumEventAgeInSeconds = x.maximumEventAgeInSeconds
            this.maximumRetryAttempts = x.maximumRetryAttempts
            this.qualifier = x.qualifier
        }

        @PublishedApi
        internal fun build(): PutFunctionEventInvokeConfigRequest = PutFunctionEventInvokeConfigRequest(this)

        // Builds a fresh DestinationConfig from the block and replaces any earlier value. Settings
        // from a previous call, or carried over by copy, are not merged in.
        public fun destinationConfig(block: DestinationConfig.Builder.() -> kotlin.Unit) {
            this.destinationConfig = DestinationConfig.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
