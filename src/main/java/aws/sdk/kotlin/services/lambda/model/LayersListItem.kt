package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * <p>Details about a Lambda layer.</p>
 */
public class LayersListItem private constructor(builder: Builder) {
    /**
     * The newest version of the layer.
     */
    public val latestMatchingVersion: LayerVersionsListItem? = builder.latestMatchingVersion
    /**
     * The Amazon Resource Name (ARN) of the function layer.
     */
    public val layerArn: String? = builder.layerArn
    /**
     * The name of the layer.
     */
    public val layerName: String? = builder.layerName

    /**
     * Fields the block does not set stay null, including latestMatchingVersion.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LayersListItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("LayersListItem(")
        append("latestMatchingVersion=$latestMatchingVersion,")
        append("layerArn=$layerArn,")
        append("layerName=$layerName")
        append(")")
    }

    /**
     * Includes latestMatchingVersion's own hashCode, so items holding value-equal nested versions
     * hash alike. A null nested version adds 0.
     */
    override fun hashCode(): Int {
        var result = latestMatchingVersion?.hashCode() ?: 0
        result = 31 * result + (layerArn?.hashCode() ?: 0)
        result = 31 * result + (layerName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as LayersListItem

        // The nested version is compared with its equals, field by field, not by identity.
        if (latestMatchingVersion != other.latestMatchingVersion) return false
        if (layerArn != other.layerArn) return false
        if (layerName != other.layerName) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): LayersListItem = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The newest version of the layer.
         */
        public var latestMatchingVersion: LayerVersionsListItem? = null
        /**
         * The Amazon Resource Name (ARN) of the function layer.
         */
        public var layerArn: String? = null
        /**
         * The name of the layer.
         */
        public var layerName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: LayersListItem) : this() {
            // The nested LayerVersionsListItem is shared with x, not rebuilt.
            this.latestMatchingVersion = x.latestMatchingVersion
            this.layerArn = x.layerArn
            this.layerName = x.layerName
        }

        @PublishedApi
        internal fun build(): LayersListItem = LayersListItem(this)

        /**
         * The newest version of the layer.
         */
        public fun latestMatchingVersion(block: LayerVersionsListItem.Builder.() -> kotlin.Unit) {
            // Builds a new LayerVersionsListItem from the block alone and replaces any previous
            // value. Fields set on the earlier nested item are not kept, so adjust an existing
            // value with its copy instead.
            latestMatchingVersion = LayerVersionsListItem.invoke(block)
        }

        // Applies no corrections and returns the same builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
