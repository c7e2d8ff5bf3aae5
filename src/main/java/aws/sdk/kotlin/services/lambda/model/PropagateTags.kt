/*
 * Holds the tag-propagation settings for a Lambda resource: an optional map of explicit tags and
 * an optional PropagateTagsMode. Instances are built only through Builder, either from scratch
 * with the companion's invoke or from an existing value with copy. Both fields are read-only once
 * built, and equality and hashing compare both fields. Both fields may stay null when the block
 * never sets them.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

class PropagateTags private constructor(builder: Builder) {
    val explicitTags: Map<String, String>? = builder.explicitTags

    val mode: PropagateTagsMode? = builder.mode

    override fun toString(): String = buildString {
        append("PropagateTags(")
        append("explicitTags=$explicitTags,")
        append("mode=$mode")
        append(")")
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so an instance with neither field set hashes to 0.
        var result = explicitTags?.hashCode() ?: 0
        result = 31 * result + (mode?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance is never equal to this one.
        if (other == null || this::class != other::class) return false

        other as PropagateTags

        if (explicitTags != other.explicitTags) return false
        if (mode != other.mode) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): PropagateTags {
        // The builder starts with this instance's two values, so the block changes only what it
        // assigns.
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    class Builder {
        var explicitTags: Map<String, String>? = null

        var mode: PropagateTagsMode? = null

        @PublishedApi
        internal fun build(): PropagateTags = PropagateTags(this)

        @PublishedApi
        internal constructor()

        /**
         * NOTE: Used for copying instances
         * @param x: PropagateTags, instance of PropagateTags
         */
        @PublishedApi
        internal constructor(x: PropagateTags) : this() {
            explicitTags = x.explicitTags
            mode = x.mode
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): PropagateTags = Builder().apply(block).build()
    }
}
