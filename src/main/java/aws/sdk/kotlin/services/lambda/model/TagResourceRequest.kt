/*
 * Holds an immutable resource identifier and tag map, built only through the nested mutable
 * Builder. Both the companion invoke and copy apply a lambda to a Builder and then call build(),
 * which reads the Builder's fields into a new request. copy seeds the Builder from the existing
 * instance, so any field the block leaves alone keeps its value. Both fields may be null, so build
 * never rejects input.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

class TagResourceRequest private constructor(builder: Builder) {
    /**
     * The resource's Amazon Resource Name (ARN).
     */
    val resource: String? = builder.resource

    /**
     * A list of tags to apply to the resource.
     */
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): TagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TagResourceRequest(")
        append("resource=$resource,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null reference returns 0, so a request with no resource still
        // hashes.
        var result = resource.hashCode()
        result = 31 * result + (tags.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TagResourceRequest

        if (resource != other.resource) return false
        // Map equality compares entries, so two requests with the same tag contents are equal even
        // when they hold different map instances.
        if (tags != other.tags) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): TagResourceRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The resource's Amazon Resource Name (ARN).
         */
        var resource: String? = null

        /**
         * A list of tags to apply to the resource.
         */
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TagResourceRequest) : this() {
            this.resource = x.resource
            // The same map reference is assigned, so the copy and the source share one tag map.
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): TagResourceRequest = TagResourceRequest(this)

        // Makes no changes, because null is already accepted for both fields.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
