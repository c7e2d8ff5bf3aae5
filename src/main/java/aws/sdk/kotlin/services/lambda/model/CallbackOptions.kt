package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Configuration options for a callback operation.
 */
public class CallbackOptions private constructor(builder: Builder) {
    /**
     * Maximum time in seconds that can elapse between heartbeats.
     */
    public val heartbeatTimeoutSeconds: Int = builder.heartbeatTimeoutSeconds

    /**
     * Maximum time in seconds to wait for the callback to be completed.
     */
    public val timeoutSeconds: Int = builder.timeoutSeconds

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CallbackOptions = Builder().apply(block).build()
    }

    /**
     * Output looks like CallbackOptions(heartbeatTimeoutSeconds=10,timeoutSeconds=60).
     */
    override fun toString(): String = buildString {
        append("CallbackOptions(")
        append("heartbeatTimeoutSeconds=$heartbeatTimeoutSeconds,")
        append("timeoutSeconds=$timeoutSeconds")
        append(")")
    }

    override fun hashCode(): Int {
        var result = heartbeatTimeoutSeconds.hashCode()
        // Worked example: heartbeat 10 and timeout 60 give 31 * 10 + 60 = 370.
        result = 31 * result + (timeoutSeconds.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CallbackOptions

        if (heartbeatTimeoutSeconds != other.heartbeatTimeoutSeconds) return false
        if (timeoutSeconds != other.timeoutSeconds) return false

        return true
    }

    /**
     * Unchanged fields keep this instance's values, including any 0 that was never set explicitly.
     */
    public fun copy(block: Builder.() -> Unit = {}): CallbackOptions = Builder(this).apply(block).build()

    /**
     * Both timeouts default to 0 rather than null, so an unset timeout cannot be told apart from
     * an explicit 0.
     */
    @SdkDsl
    public class Builder {
        /**
         * Maximum time in seconds that can elapse between heartbeats.
         */
        public var heartbeatTimeoutSeconds: Int = 0

        /**
         * Maximum time in seconds to wait for the callback to be completed.
         */
        public var timeoutSeconds: Int = 0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CallbackOptions) : this() {
            this.heartbeatTimeoutSeconds = x.heartbeatTimeoutSeconds
            this.timeoutSeconds = x.timeoutSeconds
        }

        @PublishedApi
        internal fun build(): CallbackOptions = CallbackOptions(this)

        // No correction is needed because both fields are non-null with a 0 default.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
