/*
 * Carries an optional string payload and an optional truncated flag, built through the builder DSL
 * and compared on both values.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input of an event: a payload and whether it was truncated.
 */
public class EventInput private constructor(builder: Builder) {
    public val payload: String? = builder.payload
    public val truncated: Boolean? = builder.truncated

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EventInput = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EventInput(")
        append("payload=$payload,")
        append("truncated=$truncated")
        append(")")
    }

    override fun hashCode(): Int {
        var result = payload?.hashCode() ?: 0
        // Example: payload null and truncated false give 31 * 0 + 1237 = 1237.
        result = 31 * result + (truncated?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EventInput

        if (payload != other.payload) return false
        // truncated is a nullable Boolean, so null, false and true are three distinct values for
        // equality and hashing.
        if (truncated != other.truncated) return false

        return true
    }

    /**
     * copy starts from this instance's payload and flag, so copy { truncated = true } keeps the
     * payload and changes only the flag.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EventInput = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var payload: String? = null
        public var truncated: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EventInput) : this() {
            this.payload = x.payload
            this.truncated = x.truncated
        }

        @PublishedApi
        internal fun build(): EventInput = EventInput(this)

        // No member is required, so the builder comes back as it was.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
