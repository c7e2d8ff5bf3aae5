/*
 * Wraps the single RecursiveLoop value returned by a recursion-configuration call as an immutable
 * object. A Builder is filled in a lambda, and build hands it to the private constructor. With
 * only one field, equals compares just that value, and hashCode is that value's hash, or 0 when it
 * is null.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutFunctionRecursionConfigResponse private constructor(builder: Builder) {
    public val recursiveLoop: RecursiveLoop? = builder.recursiveLoop

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutFunctionRecursionConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutFunctionRecursionConfigResponse(")
        append("recursiveLoop=$recursiveLoop")
        append(")")
    }

    override fun hashCode(): Int {
        // There is only one field, so no multiply-by-31 step applies, and an unset value gives 0.
        var result = recursiveLoop?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutFunctionRecursionConfigResponse

        if (recursiveLoop != other.recursiveLoop) return false

        return true
    }

    /**
     * Seeds a new builder from this instance, then applies the block.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): PutFunctionRecursionConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var recursiveLoop: RecursiveLoop? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutFunctionRecursionConfigResponse) : this() {
            this.recursiveLoop = x.recursiveLoop
        }

        @PublishedApi
        internal fun build(): PutFunctionRecursionConfigResponse = PutFunctionRecursionConfigResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
