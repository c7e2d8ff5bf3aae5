/*
 * Wraps the single optional stopTimestamp Instant for a stopped durable execution, built through a
 * Builder in the same way as the other model types. There is no nested builder helper here, so
 * callers set stopTimestamp directly inside the invoke or copy block.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The time a durable execution was stopped.
 */
public class StopDurableExecutionResponse private constructor(builder: Builder) {
    public val stopTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.stopTimestamp

    public companion object {
        /**
         * The block may leave stopTimestamp null, and build accepts that.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StopDurableExecutionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StopDurableExecutionResponse(")
        append("stopTimestamp=$stopTimestamp")
        append(")")
    }

    override fun hashCode(): Int {
        // Both hashCode and equals defer to the Instant's own methods, and a null timestamp hashes
        // to 0.
        var result = stopTimestamp?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StopDurableExecutionResponse

        if (stopTimestamp != other.stopTimestamp) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StopDurableExecutionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var stopTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: StopDurableExecutionResponse) : this() {
            // The copy shares the same Instant object as the source until the block assigns a
            // different one.
            this.stopTimestamp = x.stopTimestamp
        }

        @PublishedApi
        internal fun build(): StopDurableExecutionResponse = StopDurableExecutionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
