/*
 * Carries a resource string and a list of tag keys for an untag call, built through its Builder
 * using invoke or copy. Neither field is required at build time.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UntagResourceRequest private constructor(builder: Builder) {
    public val resource: String? = builder.resource
    /**
     * The list given to the builder is stored as it is. Changing a mutable list after build
     * therefore changes what this request holds and also its hash.
     */
    public val tagKeys: List<String>? = builder.tagKeys

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UntagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UntagResourceRequest(")
        append("resource=$resource,")
        append("tagKeys=$tagKeys")
        append(")")
    }

    override fun hashCode(): Int {
        var result = resource?.hashCode() ?: 0
        // A null list adds 0, while an empty list adds its own hash, which is 1 under the List
        // contract.
        result = 31 * result + (tagKeys?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UntagResourceRequest

        if (resource != other.resource) return false
        // List equality checks elements in order, so ["a","b"] and ["b","a"] differ, and a null
        // list differs from an empty one.
        if (tagKeys != other.tagKeys) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UntagResourceRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var resource: String? = null
        public var tagKeys: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UntagResourceRequest) : this() {
            this.resource = x.resource
            this.tagKeys = x.tagKeys
        }

        @PublishedApi
        internal fun build(): UntagResourceRequest = UntagResourceRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
