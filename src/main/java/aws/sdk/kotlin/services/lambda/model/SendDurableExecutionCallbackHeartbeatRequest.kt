/*
 * Carries one optional callback ID from a builder block into an immutable request. invoke and copy
 * both fill a Builder and call build, and the constructor reads callbackId once, so a later change
 * to that builder does not alter the built request. equals and hashCode use only callbackId.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Reports that a callback is still in progress.
 */
public class SendDurableExecutionCallbackHeartbeatRequest private constructor(builder: Builder) {
    public val callbackId: String? = builder.callbackId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SendDurableExecutionCallbackHeartbeatRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SendDurableExecutionCallbackHeartbeatRequest(")
        append("callbackId=$callbackId")
        append(")")
    }

    override fun hashCode(): Int {
        // A missing ID hashes to 0, which matches equals treating two requests without an ID as
        // equal.
        var result = callbackId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SendDurableExecutionCallbackHeartbeatRequest

        if (callbackId != other.callbackId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SendDurableExecutionCallbackHeartbeatRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var callbackId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SendDurableExecutionCallbackHeartbeatRequest) : this() {
            // Seeding from the instance lets copy keep callbackId unless the block assigns it, and
            // assigning null clears it.
            this.callbackId = x.callbackId
        }

        @PublishedApi
        internal fun build(): SendDurableExecutionCallbackHeartbeatRequest = SendDurableExecutionCallbackHeartbeatRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
