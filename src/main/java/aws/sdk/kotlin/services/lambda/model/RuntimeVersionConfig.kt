/*
 * Pairs an optional runtime version ARN with an optional RuntimeVersionError in a fixed value
 * built through a builder. The error can be assigned directly or built in place by the nested
 * error block, which goes through RuntimeVersionError's own invoke. Equality and hashing reach
 * into the nested error, whose own equals and hashCode compare its code and message.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The runtime version of a function, and the error that resolving it ran into.
 */
public class RuntimeVersionConfig private constructor(builder: Builder) {
    public val error: RuntimeVersionError? = builder.error
    public val runtimeVersionArn: String? = builder.runtimeVersionArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RuntimeVersionConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RuntimeVersionConfig(")
        append("error=$error,")
        append("runtimeVersionArn=$runtimeVersionArn")
        append(")")
    }

    override fun hashCode(): Int {
        // The error's part of the hash comes from RuntimeVersionError.hashCode, so two configs
        // whose errors hold the same contents and which have the same ARN hash alike, even when
        // the error objects are distinct.
        var result = error?.hashCode() ?: 0
        result = 31 * result + (runtimeVersionArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RuntimeVersionConfig

        if (error != other.error) return false
        if (runtimeVersionArn != other.runtimeVersionArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RuntimeVersionConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var error: RuntimeVersionError? = null
        public var runtimeVersionArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RuntimeVersionConfig) : this() {
            this.error = x.error
            this.runtimeVersionArn = x.runtimeVersionArn
        }

        @PublishedApi
        internal fun build(): RuntimeVersionConfig = RuntimeVersionConfig(this)

        // Replaces any error already set with a newly built one. Calling it twice keeps only the
        // second, and nothing from an earlier error is merged in.
        public fun error(block: RuntimeVersionError.Builder.() -> kotlin.Unit) {
            this.error = RuntimeVersionError.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
