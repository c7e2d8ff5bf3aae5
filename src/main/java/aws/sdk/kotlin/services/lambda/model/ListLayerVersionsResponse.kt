/*
 * Builds an immutable page value from a Builder through the companion invoke or copy. Both apply a
 * block and call build, which hands the builder to the private constructor. That constructor takes
 * the two nullable fields without checks. equals, hashCode and toString cover layerVersions and
 * then nextMarker.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of layer versions, with the marker of the next page if there is one.
 */
public class ListLayerVersionsResponse private constructor(builder: Builder) {
    /**
     * There is no default, so a page built without a list keeps null, which equals treats as
     * different from an empty list.
     */
    public val layerVersions: List<LayerVersionsListItem>? = builder.layerVersions
    public val nextMarker: String? = builder.nextMarker

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListLayerVersionsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListLayerVersionsResponse(")
        append("layerVersions=$layerVersions,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    override fun hashCode(): Int {
        // Null layerVersions with null nextMarker hashes to 0. An empty list with null nextMarker
        // gives 31 * 1 + 0 = 31.
        var result = layerVersions?.hashCode() ?: 0
        result = 31 * result + (nextMarker?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListLayerVersionsResponse

        if (layerVersions != other.layerVersions) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListLayerVersionsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var layerVersions: List<LayerVersionsListItem>? = null
        public var nextMarker: String? = null

        @PublishedApi
        internal constructor()

        // copy starts here, carrying both fields. @PublishedApi lets the inline copy call this
        // internal constructor.
        @PublishedApi
        internal constructor(x: ListLayerVersionsResponse) : this() {
            this.layerVersions = x.layerVersions
            this.nextMarker = x.nextMarker
        }

        @PublishedApi
        internal fun build(): ListLayerVersionsResponse = ListLayerVersionsResponse(this)

        // Nothing is filled in here, so a missing list stays null after build.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
