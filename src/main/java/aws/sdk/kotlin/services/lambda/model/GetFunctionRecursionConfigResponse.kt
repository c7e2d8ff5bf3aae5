/*
 * Holds the one optional recursiveLoop value of a response in an immutable object that can only be
 * made through a Builder. The companion invoke runs a configuration block on a fresh builder and
 * builds the result, while copy starts the builder from an existing instance. equals, hashCode and
 * toString all depend on recursiveLoop alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetFunctionRecursionConfigResponse private constructor(builder: Builder) {
    public val recursiveLoop: RecursiveLoop? = builder.recursiveLoop

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetFunctionRecursionConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetFunctionRecursionConfigResponse(")
        append("recursiveLoop=$recursiveLoop")
        append(")")
    }

    override fun hashCode(): Int {
        // With recursiveLoop null the hash is 0, so every empty instance gets the same hash.
        var result = recursiveLoop?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetFunctionRecursionConfigResponse

        if (recursiveLoop != other.recursiveLoop) return false

        return true
    }

    /**
     * Calling copy with the default empty block gives a new instance equal to this one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetFunctionRecursionConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var recursiveLoop: RecursiveLoop? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetFunctionRecursionConfigResponse) : this() {
            this.recursiveLoop = x.recursiveLoop
        }

        @PublishedApi
        internal fun build(): GetFunctionRecursionConfigResponse = GetFunctionRecursionConfigResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
