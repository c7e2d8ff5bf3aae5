/*
 * Represents a call result with no fields. Every instance equals every other instance of this
 * class, and all share one hash code taken from the class itself.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteAliasResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteAliasResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteAliasResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        // With no fields, hashing the KClass keeps hashCode consistent with equals, which returns
        // true for any two instances.
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteAliasResponse

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DeleteAliasResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        // The source instance is ignored because there is nothing to copy, so copy just builds a
        // fresh instance that is equal to the original.
        @PublishedApi
        internal constructor(x: DeleteAliasResponse) : this()

        @PublishedApi
        internal fun build(): DeleteAliasResponse = DeleteAliasResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
