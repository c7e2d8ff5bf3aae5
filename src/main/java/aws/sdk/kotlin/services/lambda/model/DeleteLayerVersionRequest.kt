/*
 * Holds a request's two fields as an immutable value built through a DSL builder. The companion
 * invoke runs the caller's block on a fresh Builder, and build hands that builder to the private
 * constructor, which reads each field once. copy takes the same path from a Builder seeded with
 * this instance's fields, so only what the block sets changes. equals, hashCode and toString all
 * go by both fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Names the layer version to delete. Both fields are bound to the URI.
 */
public class DeleteLayerVersionRequest private constructor(builder: Builder) {
    /**
     * Read from the builder at construction, so later changes to that builder do not reach this
     * instance.
     */
    public val layerName: String? = builder.layerName
    public val versionNumber: Long? = builder.versionNumber

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteLayerVersionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteLayerVersionRequest(")
        append("layerName=$layerName,")
        append("versionNumber=$versionNumber")
        append(")")
    }

    override fun hashCode(): Int {
        var result = layerName?.hashCode() ?: 0
        // With layerName null and versionNumber 1, the hash is 31 * 0 + 1 = 1.
        result = 31 * result + (versionNumber?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteLayerVersionRequest

        if (layerName != other.layerName) return false
        if (versionNumber != other.versionNumber) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteLayerVersionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var layerName: String? = null
        public var versionNumber: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteLayerVersionRequest) : this() {
            this.layerName = x.layerName
            this.versionNumber = x.versionNumber
        }

        @PublishedApi
        internal fun build(): DeleteLayerVersionRequest = DeleteLayerVersionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
