/*
 * Wraps one optional function name for a concurrency request in an object that cannot change. The
 * companion invoke and copy both run a lambda on a Builder and then call build, which hands the
 * builder to the private constructor. Equality and hashing depend on functionName alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Names the function whose reserved concurrency is read. functionName is bound to the URI.
 */
public class GetFunctionConcurrencyRequest private constructor(builder: Builder) {
    public val functionName: String? = builder.functionName

    public companion object {
        /**
         * Calls build after block has run, so the request holds whatever block left set, or null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetFunctionConcurrencyRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetFunctionConcurrencyRequest(")
        append("functionName=$functionName")
        append(")")
    }

    override fun hashCode(): Int {
        var result = functionName?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an object of another request type that holds
        // the same name is not equal.
        if (other == null || this::class != other::class) return false

        other as GetFunctionConcurrencyRequest

        if (functionName != other.functionName) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetFunctionConcurrencyRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetFunctionConcurrencyRequest) : this() {
            this.functionName = x.functionName
        }

        @PublishedApi
        internal fun build(): GetFunctionConcurrencyRequest = GetFunctionConcurrencyRequest(this)

        // Returns this unchanged; build works even while functionName is still null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
