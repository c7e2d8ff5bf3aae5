/*
 * Wraps one optional result for a succeeded chained invoke, read from a Builder when the private
 * constructor runs. The Builder is filled either by the companion invoke or by copy, which starts
 * from an existing instance. Equality, hashing and toString depend on that single field alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of a chained invoke that succeeded.
 */
public class ChainedInvokeSucceededDetails private constructor(builder: Builder) {
    public val result: EventResult? = builder.result

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ChainedInvokeSucceededDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ChainedInvokeSucceededDetails(")
        append("result=$result")
        append(")")
    }

    override fun hashCode(): Int {
        // Null gives 0; otherwise the hash is exactly the result's own hash.
        var result = result?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChainedInvokeSucceededDetails

        if (result != other.result) return false

        return true
    }

    /**
     * The builder starts with the same result reference, so unless block replaces it the copy
     * shares that EventResult with the receiver.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ChainedInvokeSucceededDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var result: EventResult? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ChainedInvokeSucceededDetails) : this() {
            this.result = x.result
        }

        @PublishedApi
        internal fun build(): ChainedInvokeSucceededDetails = ChainedInvokeSucceededDetails(this)

        public fun result(block: EventResult.Builder.() -> kotlin.Unit) {
            // Replaces any result already set with a new one built from block; nothing is merged.
            this.result = EventResult.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
