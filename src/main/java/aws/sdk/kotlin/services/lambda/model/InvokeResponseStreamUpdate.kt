/*
 * Wraps one optional byte array as an immutable value with builder-based construction and copy,
 * and compares it by content rather than by array identity.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InvokeResponseStreamUpdate private constructor(builder: Builder) {
    public val payload: ByteArray? = builder.payload

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InvokeResponseStreamUpdate = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InvokeResponseStreamUpdate(")
        // Prints the array's default object string, not its bytes.
        append("payload=$payload")
        append(")")
    }

    /**
     * With a single field, the hash is the payload's content hash, or 0 when payload is null.
     */
    override fun hashCode(): Int {
        var result = payload?.contentHashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InvokeResponseStreamUpdate

        // Null matches only null; otherwise the two arrays must have equal length and equal bytes
        // at each index.
        if (payload != null) {
            if (other.payload == null) return false
            if (!payload.contentEquals(other.payload)) return false
        } else if (other.payload != null) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InvokeResponseStreamUpdate = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var payload: ByteArray? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InvokeResponseStreamUpdate) : this() {
            this.payload = x.payload
        }

        @PublishedApi
        internal fun build(): InvokeResponseStreamUpdate = InvokeResponseStreamUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
