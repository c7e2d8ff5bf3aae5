/*
 * Carries the two inputs of a concurrency-setting call as an immutable value. Callers configure a
 * Builder in a lambda, and build passes it to the private constructor, which reads the function
 * name and count into read-only properties. Both fields stay nullable, so nothing in this class
 * rejects a missing name or count. equals, hashCode and toString all cover both fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Sets a function's reserved concurrency. functionName is bound to the URI and the count is
 * sent in the JSON body.
 */
public class PutFunctionConcurrencyRequest private constructor(builder: Builder) {
    public val functionName: String? = builder.functionName
    public val reservedConcurrentExecutions: Int? = builder.reservedConcurrentExecutions

    public companion object {
        /**
         * Any field the block leaves unset stays null in the built request.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PutFunctionConcurrencyRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutFunctionConcurrencyRequest(")
        append("functionName=$functionName,")
        append("reservedConcurrentExecutions=$reservedConcurrentExecutions")
        append(")")
    }

    override fun hashCode(): Int {
        // A name with no count hashes to 31 times the name's hash, because the null count adds 0.
        var result = functionName?.hashCode() ?: 0
        result = 31 * result + (reservedConcurrentExecutions?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutFunctionConcurrencyRequest

        if (functionName != other.functionName) return false
        if (reservedConcurrentExecutions != other.reservedConcurrentExecutions) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutFunctionConcurrencyRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionName: String? = null
        public var reservedConcurrentExecutions: Int? = null

        @PublishedApi
        internal constructor()

        // Used by copy to seed a new builder with both current values, which the copy block may
        // then overwrite.
        @PublishedApi
        internal constructor(x: PutFunctionConcurrencyRequest) : this() {
            this.functionName = x.functionName
            this.reservedConcurrentExecutions = x.reservedConcurrentExecutions
        }

        @PublishedApi
        internal fun build(): PutFunctionConcurrencyRequest = PutFunctionConcurrencyRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
