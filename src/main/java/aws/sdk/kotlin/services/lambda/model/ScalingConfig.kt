/*
 * Wraps one optional maximumConcurrency number as a fixed value, created through the companion
 * invoke or through copy, both of which fill a Builder and pass it to the private constructor.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ScalingConfig private constructor(builder: Builder) {
    public val maximumConcurrency: Int? = builder.maximumConcurrency

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ScalingConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ScalingConfig(")
        append("maximumConcurrency=$maximumConcurrency")
        append(")")
    }

    override fun hashCode(): Int {
        // With one field the hash is just that Int's hash, which is its own value, so
        // maximumConcurrency 5 hashes to 5 and null hashes to 0.
        var result = maximumConcurrency?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ScalingConfig

        if (maximumConcurrency != other.maximumConcurrency) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ScalingConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maximumConcurrency: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ScalingConfig) : this() {
            // Only this field is carried over. No range is checked anywhere here, so build accepts
            // any Int, including zero and negatives.
            this.maximumConcurrency = x.maximumConcurrency
        }

        @PublishedApi
        internal fun build(): ScalingConfig = ScalingConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
