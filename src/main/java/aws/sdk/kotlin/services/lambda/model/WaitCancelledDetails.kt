/*
 * Wraps the optional error for a cancelled wait as one immutable member. A Builder is filled
 * through the companion invoke, through copy, or through the error helper, and build freezes that
 * member. equals, hashCode and toString depend on the error alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of a wait that was cancelled.
 */
public class WaitCancelledDetails private constructor(builder: Builder) {
    public val error: EventError? = builder.error

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): WaitCancelledDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("WaitCancelledDetails(")
        append("error=$error")
        append(")")
    }

    override fun hashCode(): Int {
        // Equals the error's hash, or 0 when no error is set.
        var result = error?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as WaitCancelledDetails

        if (error != other.error) return false

        return true
    }

    /**
     * Starts from the current error, so an empty block returns an equal copy.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): WaitCancelledDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var error: EventError? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: WaitCancelledDetails) : this() {
            this.error = x.error
        }

        @PublishedApi
        internal fun build(): WaitCancelledDetails = WaitCancelledDetails(this)

        // Builds a fresh EventError from the block and replaces any earlier error without merging.
        // An empty block still sets a non-null error.
        public fun error(block: EventError.Builder.() -> kotlin.Unit) {
            this.error = EventError.invoke(block)
        }

        // Returns this builder without changes.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
