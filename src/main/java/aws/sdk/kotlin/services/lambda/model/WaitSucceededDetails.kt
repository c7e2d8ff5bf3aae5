/*
 * Reports a finished wait with an optional duration in seconds. It uses the same Builder pattern
 * as the other wait models: invoke or copy configures a builder, and build passes it to the
 * private constructor.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details about the completion of a Lambda durable function wait operation.
 */
public class WaitSucceededDetails private constructor(builder: Builder) {
    /**
     * The length of the wait operation in seconds.
     */
    public val duration: kotlin.Int? = builder.duration

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): WaitSucceededDetails = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("WaitSucceededDetails(")
        append("duration=$duration")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null and 0 both hash to 0, and equals still separates them because it compares the
        // nullable values directly.
        var result = duration ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // A null other has a null class, so this check also returns false for null.
        if (javaClass != other?.javaClass) return false

        other as WaitSucceededDetails

        if (duration != other.duration) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): WaitSucceededDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The length of the wait operation in seconds.
         */
        public var duration: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: WaitSucceededDetails) : this() {
            this.duration = x.duration
        }

        @PublishedApi
        internal fun build(): WaitSucceededDetails = WaitSucceededDetails(this)

        // There are no required fields to default, so this returns the builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
