/*
 * Wraps one optional input payload string in an immutable value made only by its Builder, through
 * the companion invoke or copy. Equality, hash and toString depend on that string alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of an execution operation.
 */
public class ExecutionDetails private constructor(builder: Builder) {
    public val inputPayload: String? = builder.inputPayload

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ExecutionDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ExecutionDetails(")
        // Prints the payload text in full after the field name, and a null payload prints as null.
        append("inputPayload=$inputPayload")
        append(")")
    }

    override fun hashCode(): Int {
        // Equals the payload's String hash, or 0 when it is null, so equal payloads give equal
        // hashes as equals requires.
        var result = inputPayload?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ExecutionDetails

        if (inputPayload != other.inputPayload) return false

        return true
    }

    /**
     * With the default empty block, returns a new, equal object holding the same payload.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ExecutionDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var inputPayload: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ExecutionDetails) : this() {
            this.inputPayload = x.inputPayload
        }

        @PublishedApi
        internal fun build(): ExecutionDetails = ExecutionDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
