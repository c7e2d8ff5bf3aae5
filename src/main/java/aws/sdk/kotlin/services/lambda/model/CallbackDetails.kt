/*
 * Holds an optional callback id, an optional nested ErrorObject and an optional result string, all
 * set through a Builder that the companion invoke and copy feed. The error can be assigned
 * directly or built in place by the Builder's error block. Equality and hashing cover all three
 * fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The callback id, result or error of a callback operation.
 */
public class CallbackDetails private constructor(builder: Builder) {
    public val callbackId: String? = builder.callbackId
    public val error: ErrorObject? = builder.error
    public val result: String? = builder.result

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CallbackDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CallbackDetails(")
        append("callbackId=$callbackId,")
        append("error=$error,")
        append("result=$result")
        append(")")
    }

    override fun hashCode(): Int {
        var result = callbackId?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        // this.result is needed because the local var result shadows the property here. Without
        // the prefix, the running Int would be hashed instead of the result string.
        result = 31 * result + (this.result?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CallbackDetails

        if (callbackId != other.callbackId) return false
        if (error != other.error) return false
        if (result != other.result) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CallbackDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var callbackId: String? = null
        public var error: ErrorObject? = null
        public var result: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CallbackDetails) : this() {
            this.callbackId = x.callbackId
            this.error = x.error
            this.result = x.result
        }

        @PublishedApi
        internal fun build(): CallbackDetails = CallbackDetails(this)

        // Replaces error with a new ErrorObject built from the block alone, and any earlier
        // error's fields are not carried over.
        public fun error(block: ErrorObject.Builder.() -> kotlin.Unit) {
            this.error = ErrorObject.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
