/*
 * Wraps one optional xAmznTraceId string for a durable execution, built through its Builder using
 * invoke for a new value or copy to change an existing one.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The trace header of a durable execution.
 */
public class TraceHeader private constructor(builder: Builder) {
    public val xAmznTraceId: String? = builder.xAmznTraceId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TraceHeader = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TraceHeader(")
        // The string is printed as it is, so whatever xAmznTraceId holds appears wherever this
        // object is logged.
        append("xAmznTraceId=$xAmznTraceId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = xAmznTraceId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TraceHeader

        // The comparison is by exact content, so two IDs that differ only in letter case are
        // unequal.
        if (xAmznTraceId != other.xAmznTraceId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): TraceHeader = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var xAmznTraceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TraceHeader) : this() {
            // The copy keeps the current ID unless the block assigns a new value, including null.
            this.xAmznTraceId = x.xAmznTraceId
        }

        @PublishedApi
        internal fun build(): TraceHeader = TraceHeader(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
