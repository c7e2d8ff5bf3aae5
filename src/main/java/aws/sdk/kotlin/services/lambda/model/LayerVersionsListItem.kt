/*
 * Holds the details of one layer version as an immutable value that can be created only through
 * its nested mutable Builder. The companion invoke makes a fresh Builder, runs the caller's block
 * on it, and build hands the builder to the private constructor, which reads each field once. copy
 * starts a Builder from an existing instance, so fields the block leaves alone keep their values.
 * equals and hashCode both cover all seven properties, so items with equal values act as the same
 * key in sets and maps.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * <p>Details about a version of a Lambda layer.</p>
 */
public class LayerVersionsListItem private constructor(builder: Builder) {
    /**
     *  <p>The layer's compatible <a>Architectures</a>.</p>
     */
    public val compatibleArchitectures: List<Architecture>? = builder.compatibleArchitectures
    /**
     *  <p>The layer's compatible runtimes.</p>
     */
    public val compatibleRuntimes: List<Runtime>? = builder.compatibleRuntimes
    /**
     * The date that the layer version was created.
     */
    public val createdDate: String? = builder.createdDate
    /**
     * The description of the version.
     */
    public val description: String? = builder.description
    /**
     * The ARN of the layer version.
     */
    public val layerVersionArn: String? = builder.layerVersionArn
    /**
     * The layer's license.
     */
    public val licenseInfo: String? = builder.licenseInfo
    /**
     * The version number.
     */
    public val version: Long = builder.version

    public companion object {
        /**
         * Any field the block does not set stays null, except version, which stays 0L; for
         * example, invoke with only version = 3L gives an item whose other six properties are
         * null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LayerVersionsListItem = Builder().apply(block).build()
    }

    /**
     * Null properties are printed as the text null, so an unset field still shows up in the
     * output.
     */
    override fun toString(): String = buildString {
        append("LayerVersionsListItem(")
        append("compatibleArchitectures=$compatibleArchitectures,")
        append("compatibleRuntimes=$compatibleRuntimes,")
        append("createdDate=$createdDate,")
        append("description=$description,")
        append("layerVersionArn=$layerVersionArn,")
        append("licenseInfo=$licenseInfo,")
        append("version=$version")
        append(")")
    }

    override fun hashCode(): Int {
        // Each null property adds 0, and every step multiplies the running total by 31 before
        // adding the next field, so the same values in a different field order give a different
        // hash. Any new property must be added here and in equals together.
        var result = compatibleArchitectures?.hashCode() ?: 0
        result = 31 * result + (compatibleRuntimes?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (layerVersionArn?.hashCode() ?: 0)
        result = 31 * result + (licenseInfo?.hashCode() ?: 0)
        // version is a non-null Long, so it is hashed directly with no null fallback.
        result = 31 * result + (version.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an exact class comparison, so only another LayerVersionsListItem can compare as
        // equal.
        if (other == null || this::class != other::class) return false

        other as LayerVersionsListItem

        // The lists use List equality, which compares elements in order, so the same architectures
        // in a different order are not equal.
        if (compatibleArchitectures != other.compatibleArchitectures) return false
        if (compatibleRuntimes != other.compatibleRuntimes) return false
        if (createdDate != other.createdDate) return false
        if (description != other.description) return false
        if (layerVersionArn != other.layerVersionArn) return false
        if (licenseInfo != other.licenseInfo) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): LayerVersionsListItem = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         *  <p>The layer's compatible <a>Architectures</a>.</p>
         */
        public var compatibleArchitectures: List<Architecture>? = null
        /**
         *  <p>The layer's compatible runtimes.</p>
         */
        public var compatibleRuntimes: List<Runtime>? = null
        /**
         * The date that the layer version was created.
         */
        public var createdDate: String? = null
        /**
         * The description of the version.
         */
        public var description: String? = null
        /**
         * The ARN of the layer version.
         */
        public var layerVersionArn: String? = null
        /**
         * The layer's license.
         */
        public var licenseInfo: String? = null
        /**
         * The version number.
         */
        public var version: Long = 0L

        @PublishedApi
        internal constructor()

        // Marked PublishedApi because the public inline copy calls this constructor, and a public
        // inline function may reference only public or PublishedApi declarations. Each field is
        // assigned as it is.
        @PublishedApi
        internal constructor(x: LayerVersionsListItem) : this() {
            this.compatibleArchitectures = x.compatibleArchitectures
            this.compatibleRuntimes = x.compatibleRuntimes
            this.createdDate = x.createdDate
            this.description = x.description
            this.layerVersionArn = x.layerVersionArn
            this.licenseInfo = x.licenseInfo
            this.version = x.version
        }

        // Gives the whole builder to the private constructor, which takes its current field
        // values.
        @PublishedApi
        internal fun build(): LayerVersionsListItem = LayerVersionsListItem(this)

        // Returns the same builder and changes no fields.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
