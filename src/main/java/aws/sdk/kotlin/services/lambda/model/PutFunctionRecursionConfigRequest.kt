/*
 * Pairs a function name with a RecursiveLoop setting as an immutable request value. A Builder is
 * filled in a lambda, and build passes it to the private constructor, which reads both fields
 * once. Equality and hashing cover both fields, so the RecursiveLoop's own equals decides whether
 * two settings match.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutFunctionRecursionConfigRequest private constructor(builder: Builder) {
    public val functionName: String? = builder.functionName
    /**
     * RecursiveLoop values compare by their wire string, so two requests built from the same
     * string and name are equal.
     */
    public val recursiveLoop: RecursiveLoop? = builder.recursiveLoop

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutFunctionRecursionConfigRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutFunctionRecursionConfigRequest(")
        append("functionName=$functionName,")
        append("recursiveLoop=$recursiveLoop")
        append(")")
    }

    override fun hashCode(): Int {
        var result = functionName?.hashCode() ?: 0
        // A null recursiveLoop adds 0, so a name alone hashes to 31 times the name's hash.
        result = 31 * result + (recursiveLoop?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutFunctionRecursionConfigRequest

        if (functionName != other.functionName) return false
        if (recursiveLoop != other.recursiveLoop) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutFunctionRecursionConfigRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionName: String? = null
        public var recursiveLoop: RecursiveLoop? = null

        @PublishedApi
        internal constructor()

        // Seeds a builder for copy with both current values.
        @PublishedApi
        internal constructor(x: PutFunctionRecursionConfigRequest) : this() {
            this.functionName = x.functionName
            this.recursiveLoop = x.recursiveLoop
        }

        @PublishedApi
        internal fun build(): PutFunctionRecursionConfigRequest = PutFunctionRecursionConfigRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
