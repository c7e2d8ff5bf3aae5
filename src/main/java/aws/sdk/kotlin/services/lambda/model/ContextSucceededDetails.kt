/*
 * Holds the optional result of a context that finished successfully, as an immutable value made
 * through the companion invoke or copy. Both routes fill a Builder, and build hands that builder
 * to the private constructor, which reads result once; equality and hashing depend on result
 * alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * Details for an event of type `ContextSucceeded` that represents a successfully finished context
 */
class ContextSucceededDetails private constructor(builder: Builder) {
    /**
     * A durable operation's result
     */
    val result: EventResult? = builder.result
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ContextSucceededDetails = Builder(this).apply(block).build()

    override fun toString(): kotlin.String = buildString {
        append("ContextSucceededDetails(")
        append("result=$result")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The result on the right is the property, because a local is not in scope in its own
        // initializer; a null result gives 0.
        var result = result?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ContextSucceededDetails

        if (result != other.result) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): ContextSucceededDetails =
            Builder().apply(block).build()
    }

    @SdkDsl
    class Builder @PublishedApi internal constructor() {
        /**
         * A durable operation's result
         */
        var result: EventResult? = null

        @PublishedApi
        internal constructor(x: ContextSucceededDetails) : this() {
            this.result = x.result
        }

        @PublishedApi
        internal fun build(): ContextSucceededDetails = ContextSucceededDetails(this)

        /**
         * Replaces any result set before with one built from the block.
         */
        fun result(block: EventResult.Builder.() -> kotlin.Unit) {
            this.result = EventResult(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
