/*
 * Immutable model of a started callback, built through a DSL Builder. invoke applies a block to a
 * fresh Builder, and build() hands it to the private constructor, which copies its fields.
 * callbackId is required, so building without it throws IllegalArgumentException, while both
 * timeouts may stay null. copy seeds a Builder from an existing instance, so a block changes only
 * the fields it sets.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details about a started callback operation.
 */
public class CallbackStartedDetails private constructor(builder: Builder) {
    /**
     * Unique identifier for the callback.
     */
    public val callbackId: String = builder.callbackId ?: throw IllegalArgumentException("A non-null value must be provided for callbackId")

    /**
     * Maximum time to wait for a heartbeat.
     */
    public val heartbeatTimeout: Int? = builder.heartbeatTimeout

    /**
     * Maximum time to wait for the callback to complete.
     */
    public val timeout: Int? = builder.timeout

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CallbackStartedDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CallbackStartedDetails(")
        append("callbackId=$callbackId,")
        append("heartbeatTimeout=$heartbeatTimeout,")
        append("timeout=$timeout")
        append(")")
    }

    override fun hashCode(): Int {
        var result = callbackId.hashCode()
        // A null timeout adds 0, so null and 0 give the same hash, but equals still tells them
        // apart; for example, heartbeatTimeout null versus 0 hashes equally yet compares unequal.
        result = 31 * result + (heartbeatTimeout ?: 0)
        result = 31 * result + (timeout ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CallbackStartedDetails

        if (callbackId != other.callbackId) return false
        if (heartbeatTimeout != other.heartbeatTimeout) return false
        if (timeout != other.timeout) return false

        return true
    }

    /**
     * With the default empty block the result equals this instance but is a new object.
     */
    public fun copy(block: Builder.() -> Unit = {}): CallbackStartedDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Unique identifier for the callback.
         */
        public var callbackId: String? = null

        /**
         * Maximum time to wait for a heartbeat.
         */
        public var heartbeatTimeout: Int? = null

        /**
         * Maximum time to wait for the callback to complete.
         */
        public var timeout: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CallbackStartedDetails) : this() {
            this.callbackId = x.callbackId
            this.heartbeatTimeout = x.heartbeatTimeout
            this.timeout = x.timeout
        }

        @PublishedApi
        internal fun build(): CallbackStartedDetails = CallbackStartedDetails(this)

        internal fun correctErrors(): Builder = apply {
            // Fills a missing callbackId with an empty string so that a later build() passes the
            // required-field check instead of throwing; the timeouts are left null.
            if (callbackId == null) callbackId = ""
        }
    }
}
