/*
 * Builds an immutable page value from a Builder through invoke or copy. The private constructor
 * takes both nullable fields as they are. equals, hashCode and toString cover layers and then
 * nextMarker.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of layers, with the marker of the next page if there is one.
 */
public class ListLayersResponse private constructor(builder: Builder) {
    public val layers: List<LayersListItem>? = builder.layers
    public val nextMarker: String? = builder.nextMarker

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListLayersResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListLayersResponse(")
        append("layers=$layers,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    override fun hashCode(): Int {
        // This is a two-step fold. For an empty list and nextMarker = "a", the result is 31 * 1 +
        // 97 = 128. When both are null, it is 0.
        var result = layers?.hashCode() ?: 0
        result = 31 * result + (nextMarker?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListLayersResponse

        // Lists compare element by element in order, and null never equals an empty list.
        if (layers != other.layers) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListLayersResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var layers: List<LayersListItem>? = null
        public var nextMarker: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListLayersResponse) : this() {
            this.layers = x.layers
            this.nextMarker = x.nextMarker
        }

        @PublishedApi
        internal fun build(): ListLayersResponse = ListLayersResponse(this)

        // Returns this unchanged, so a page built without layers keeps layers = null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
