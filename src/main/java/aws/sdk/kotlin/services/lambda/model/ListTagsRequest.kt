/*
 * Wraps a single nullable resource value in an immutable object. invoke and copy both run a block
 * against a Builder and call build, which passes the builder to the private constructor. equals,
 * hashCode and toString depend on resource alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListTagsRequest private constructor(builder: Builder) {
    public val resource: String? = builder.resource

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTagsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTagsRequest(")
        append("resource=$resource")
        append(")")
    }

    override fun hashCode(): Int {
        // With one field there is no 31 fold: the hash is the hash of resource, or 0 when it is
        // null.
        var result = resource?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListTagsRequest

        if (resource != other.resource) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListTagsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var resource: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListTagsRequest) : this() {
            this.resource = x.resource
        }

        @PublishedApi
        internal fun build(): ListTagsRequest = ListTagsRequest(this)

        // Returns this unchanged, so a missing resource stays null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
