/*
 * Builds the immutable request that carries a function name and an optional qualifier. A Builder
 * gathers both nullable strings, and build passes it to the private constructor, which reads each
 * field once. The two ways in are the companion invoke and copy, which fills the builder from an
 * existing request before the block runs. Neither field is checked, so either may stay null.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Names the function to get, and optionally its version or alias.
 */
public class GetFunctionRequest private constructor(builder: Builder) {
    public val functionName: String? = builder.functionName
    public val qualifier: String? = builder.qualifier

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetFunctionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetFunctionRequest(")
        append("functionName=$functionName,")
        append("qualifier=$qualifier")
        append(")")
    }

    override fun hashCode(): Int {
        var result = functionName?.hashCode() ?: 0
        // Each earlier result is multiplied by 31 before the next field is added, so field order
        // matters. With functionName "a" (hash 97) and qualifier null, the result is 31 * 97 =
        // 3007. Int overflow wraps silently.
        result = 31 * result + (qualifier?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetFunctionRequest

        if (functionName != other.functionName) return false
        if (qualifier != other.qualifier) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetFunctionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionName: String? = null
        public var qualifier: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetFunctionRequest) : this() {
            this.functionName = x.functionName
            this.qualifier = x.qualifier
        }

        @PublishedApi
        internal fun build(): GetFunctionRequest = GetFunctionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
