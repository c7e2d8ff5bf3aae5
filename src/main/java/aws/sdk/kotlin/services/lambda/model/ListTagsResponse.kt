/*
 * Wraps a nullable string-to-string map in an immutable object. invoke and copy fill a Builder and
 * build it through the private constructor. equals, hashCode and toString depend on tags alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListTagsResponse private constructor(builder: Builder) {
    /**
     * Null means no map was set, and equals treats that as different from an empty map.
     */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListTagsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListTagsResponse(")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        var result = tags?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListTagsResponse

        // Map equality compares entries, so the same tags in another insertion order still match.
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListTagsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListTagsResponse) : this() {
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): ListTagsResponse = ListTagsResponse(this)

        // Returns this unchanged, so absent tags stay null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
