/*
 * Holds two optional strings, functionName and name, as an immutable value. Instances come only
 * from the companion invoke or copy, which run a block on a Builder and then call build, and
 * nothing here checks either value.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Both fields are path labels; the serializer rejects either left null.
 */
public class DeleteAliasRequest private constructor(builder: Builder) {
    public val functionName: String? = builder.functionName
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteAliasRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteAliasRequest(")
        append("functionName=$functionName,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): Int {
        // For example, with functionName hash f and name null the result is 31 * f, and with both
        // null it is 0.
        var result = functionName?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteAliasRequest

        if (functionName != other.functionName) return false
        // Comparing with == treats two nulls as equal.
        if (name != other.name) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DeleteAliasRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionName: String? = null
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteAliasRequest) : this() {
            this.functionName = x.functionName
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): DeleteAliasRequest = DeleteAliasRequest(this)

        // Returns the same builder with both fields untouched, so a null left here stays null into
        // build.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
