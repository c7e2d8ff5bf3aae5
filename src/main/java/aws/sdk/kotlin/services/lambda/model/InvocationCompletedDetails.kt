/*
 * Holds an immutable snapshot of four optional fields, built only through a Builder. The companion
 * invoke runs a configuration block on a fresh builder and calls build, while copy seeds a builder
 * from an existing instance before applying overrides. Equality, hashing and the string form all
 * cover the same four fields in the same order, so two instances built with equal values work
 * interchangeably as map keys.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of an invocation that completed.
 */
public class InvocationCompletedDetails private constructor(builder: Builder) {
    public val endTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.endTimestamp
    public val error: EventError? = builder.error
    public val requestId: String? = builder.requestId
    public val startTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.startTimestamp

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InvocationCompletedDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InvocationCompletedDetails(")
        append("endTimestamp=$endTimestamp,")
        append("error=$error,")
        append("requestId=$requestId,")
        append("startTimestamp=$startTimestamp")
        append(")")
    }

    /**
     * Starts at 0 and folds in each field in declaration order as 31 * result + hash, with null
     * counting as 0, so an instance with every field null hashes to 0. Reordering these lines
     * changes the hash values.
     */
    override fun hashCode(): Int {
        var result = endTimestamp?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        result = 31 * result + (startTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InvocationCompletedDetails

        if (endTimestamp != other.endTimestamp) return false
        if (error != other.error) return false
        if (requestId != other.requestId) return false
        if (startTimestamp != other.startTimestamp) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InvocationCompletedDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var endTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var error: EventError? = null
        public var requestId: String? = null
        public var startTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InvocationCompletedDetails) : this() {
            this.endTimestamp = x.endTimestamp
            this.error = x.error
            this.requestId = x.requestId
            this.startTimestamp = x.startTimestamp
        }

        @PublishedApi
        internal fun build(): InvocationCompletedDetails = InvocationCompletedDetails(this)

        // Builds a fresh EventError from the block and replaces any error already set; none of the
        // previous error's fields are kept.
        public fun error(block: EventError.Builder.() -> kotlin.Unit) {
            this.error = EventError.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
