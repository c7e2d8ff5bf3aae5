/*
 * Holds one optional Int, the reserved concurrency count, in an object that is fixed after build.
 * The companion invoke and copy fill a Builder through a lambda and then build. equals, hashCode
 * and toString use only that one field.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The function's reserved concurrency; null when the response does not carry it.
 */
public class GetFunctionConcurrencyResponse private constructor(builder: Builder) {
    public val reservedConcurrentExecutions: Int? = builder.reservedConcurrentExecutions

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetFunctionConcurrencyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetFunctionConcurrencyResponse(")
        append("reservedConcurrentExecutions=$reservedConcurrentExecutions")
        append(")")
    }

    override fun hashCode(): Int {
        // An Int hashes to its own value, so a null count and a count of 0 both hash to 0; equals
        // still tells them apart, so only the hash collides.
        var result = reservedConcurrentExecutions?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetFunctionConcurrencyResponse

        if (reservedConcurrentExecutions != other.reservedConcurrentExecutions) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetFunctionConcurrencyResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // Starts null, so a builder that block never touches yields a response whose count is
        // null, not 0.
        public var reservedConcurrentExecutions: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetFunctionConcurrencyResponse) : this() {
            this.reservedConcurrentExecutions = x.reservedConcurrentExecutions
        }

        @PublishedApi
        internal fun build(): GetFunctionConcurrencyResponse = GetFunctionConcurrencyResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
