/*
 * Wraps one optional TracingMode, built through its Builder using invoke or copy. It has the same
 * shape as TracingConfigResponse, but the two never compare equal, because equals requires exactly
 * the same class.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The tracing mode sent with a function configuration.
 */
public class TracingConfig private constructor(builder: Builder) {
    public val mode: TracingMode? = builder.mode

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TracingConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TracingConfig(")
        append("mode=$mode")
        append(")")
    }

    override fun hashCode(): Int {
        var result = mode?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TracingConfig

        // Active is a single object, and SdkUnknown compares by its string, so
        // SdkUnknown("Active") does not equal Active.
        if (mode != other.mode) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): TracingConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var mode: TracingMode? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TracingConfig) : this() {
            // The copy keeps the same mode object unless the block sets mode.
            this.mode = x.mode
        }

        @PublishedApi
        internal fun build(): TracingConfig = TracingConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
