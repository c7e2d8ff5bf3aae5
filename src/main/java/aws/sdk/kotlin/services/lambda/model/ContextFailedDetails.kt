/*
 * Holds the optional error that a failed context reports, as an immutable value built through a
 * DSL builder. Callers make one with the companion invoke or derive one with copy; both go through
 * Builder, whose build passes the builder itself to the private constructor, which reads error
 * once. Equality and hashing depend only on error.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * Details for an event of type `ContextFailed` that represents the failure of a context
 */
class ContextFailedDetails private constructor(builder: Builder) {
    /**
     * An error that occured while executing a durable workflow
     */
    val error: EventError? = builder.error
    /**
     * Seeds a new builder with this instance's error, lets the block change it, and builds a new
     * object; this instance is left as it was.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ContextFailedDetails = Builder(this).apply(block).build()

    override fun toString(): kotlin.String = buildString {
        append("ContextFailedDetails(")
        append("error=$error")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // An instance with no error hashes to 0.
        var result = error?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ContextFailedDetails

        if (error != other.error) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): ContextFailedDetails =
            Builder().apply(block).build()
    }

    @SdkDsl
    class Builder @PublishedApi internal constructor() {
        /**
         * An error that occured while executing a durable workflow
         */
        var error: EventError? = null

        @PublishedApi
        internal constructor(x: ContextFailedDetails) : this() {
            this.error = x.error
        }

        @PublishedApi
        internal fun build(): ContextFailedDetails = ContextFailedDetails(this)

        /**
         * Replaces any error set before with one built from the block.
         */
        fun error(block: EventError.Builder.() -> kotlin.Unit) {
            this.error = EventError(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
