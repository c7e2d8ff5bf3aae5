/*
 * Carries a callback id and an optional ErrorObject as a request value. Both fields are nullable,
 * and nothing in this class checks that either is set before build. The error can be given whole
 * or built through the nested error block, and equality and hashing cover both fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Reports that a callback failed, with the error.
 */
public class SendDurableExecutionCallbackFailureRequest private constructor(builder: Builder) {
    public val callbackId: String? = builder.callbackId
    public val error: ErrorObject? = builder.error

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SendDurableExecutionCallbackFailureRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SendDurableExecutionCallbackFailureRequest(")
        append("callbackId=$callbackId,")
        append("error=$error")
        append(")")
    }

    override fun hashCode(): Int {
        var result = callbackId?.hashCode() ?: 0
        // For example, with callbackId null the hash is 31 * 0 plus the error's hash, so it equals
        // the error's own hash.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SendDurableExecutionCallbackFailureRequest

        if (callbackId != other.callbackId) return false
        if (error != other.error) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SendDurableExecutionCallbackFailureRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var callbackId: String? = null
        public var error: ErrorObject? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SendDurableExecutionCallbackFailureRequest) : this() {
            // Both fields are taken as they are, so copy with an empty block yields an equal
            // request that holds the same error object.
            this.callbackId = x.callbackId
            this.error = x.error
        }

        @PublishedApi
        internal fun build(): SendDurableExecutionCallbackFailureRequest = SendDurableExecutionCallbackFailureRequest(this)

        // Builds a new ErrorObject from the block through its companion invoke and replaces
        // whatever error was set before.
        public fun error(block: ErrorObject.Builder.() -> kotlin.Unit) {
            this.error = ErrorObject.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
