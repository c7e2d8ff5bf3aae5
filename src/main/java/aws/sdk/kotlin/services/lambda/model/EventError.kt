/*
 * Wraps an optional ErrorObject payload with an optional truncated flag; the payload can be
 * assigned directly or built in place through the builder's payload block.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The error of an event: an error payload and whether it was truncated.
 */
public class EventError private constructor(builder: Builder) {
    public val payload: ErrorObject? = builder.payload
    public val truncated: Boolean? = builder.truncated

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EventError = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EventError(")
        append("payload=$payload,")
        append("truncated=$truncated")
        append(")")
    }

    override fun hashCode(): Int {
        var result = payload?.hashCode() ?: 0
        // Boolean hashes are 1231 for true and 1237 for false, so with no payload a truncated flag
        // of true gives 31 * 0 + 1231 = 1231, and a null flag gives 0.
        result = 31 * result + (truncated?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EventError

        // Compares payloads with ErrorObject.equals, so all four of its fields must match.
        if (payload != other.payload) return false
        if (truncated != other.truncated) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EventError = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var payload: ErrorObject? = null
        public var truncated: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EventError) : this() {
            this.payload = x.payload
            this.truncated = x.truncated
        }

        @PublishedApi
        internal fun build(): EventError = EventError(this)

        // Builds a new ErrorObject from an empty builder on each call, so fields set by an earlier
        // payload block are dropped rather than merged.
        public fun payload(block: ErrorObject.Builder.() -> kotlin.Unit) {
            this.payload = ErrorObject.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
