/*
 * Holds an optional nested ErrorObject and an optional result string, built through a Builder by
 * the companion invoke or by copy. equals compares both fields and requires the exact same class.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The error or result of a chained invoke operation.
 */
public class ChainedInvokeDetails private constructor(builder: Builder) {
    public val error: ErrorObject? = builder.error
    public val result: String? = builder.result

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ChainedInvokeDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ChainedInvokeDetails(")
        append("error=$error,")
        append("result=$result")
        append(")")
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (result?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChainedInvokeDetails

        if (error != other.error) return false
        if (result != other.result) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ChainedInvokeDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var error: ErrorObject? = null
        public var result: String? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi lets the public inline copy call this constructor. Both fields carry over,
        // so copy { result = "x" } keeps the source's error.
        @PublishedApi
        internal constructor(x: ChainedInvokeDetails) : this() {
            this.error = x.error
            this.result = x.result
        }

        // Instances are immutable, and building again from the same Builder gives a new instance
        // that is equal to the first.
        @PublishedApi
        internal fun build(): ChainedInvokeDetails = ChainedInvokeDetails(this)

        // Replaces error with a new ErrorObject built only from the block, and the earlier error's
        // fields are not merged in.
        public fun error(block: ErrorObject.Builder.() -> kotlin.Unit) {
            this.error = ErrorObject.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
