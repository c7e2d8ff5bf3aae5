/*
 * Holds an optional EventError for a callback that timed out, as an immutable value built through
 * a builder DSL. The companion invoke and copy both run a caller block on a Builder and then call
 * build, which hands the builder to the private constructor. copy first seeds the builder from the
 * existing instance, so the block only changes the fields it sets. Equality and hash depend on
 * error alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * @property error Details about the error.
 */
public class CallbackTimedOutDetails private constructor(builder: Builder) {
    public val error: EventError? = builder.error

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): CallbackTimedOutDetails =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CallbackTimedOutDetails(")
        append("error=$error")
        append(")")
    }

    override fun hashCode(): Int {
        // A null error hashes to 0, so two instances without an error are equal and share a hash.
        var result = error?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CallbackTimedOutDetails

        if (error != other.error) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): CallbackTimedOutDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Details about the error.
         */
        public var error: EventError? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CallbackTimedOutDetails) : this() {
            this.error = x.error
        }

        @PublishedApi
        internal fun build(): CallbackTimedOutDetails = CallbackTimedOutDetails(this)

        /**
         * Details about the error.
         */
        public fun error(block: EventError.Builder.() -> Unit) {
            // Replaces any earlier error with a new EventError built from the block, rather than
            // editing the existing one.
            this.error = EventError(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
