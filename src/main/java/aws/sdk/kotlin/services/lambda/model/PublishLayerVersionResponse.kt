/*
 * Holds the result of publishing a layer version as an immutable value that is built only through
 * the nested mutable Builder. The companion invoke starts an empty Builder, runs the caller's
 * lambda on it and calls build, while copy seeds a Builder from an existing instance before doing
 * the same. The private constructor reads each property from the builder once. equals, hashCode
 * and toString all cover the same nine properties.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Because the constructor is private, an instance can only come from Builder.build. Each val is
 * read from the builder once, so reassigning a builder var afterwards does not change an instance
 * that was already built.
 */
public class PublishLayerVersionResponse private constructor(builder: Builder) {
    /**
     *  A list of compatible [instruction set architectures](https://docs.aws.amazon.com/lambda/latest/dg/foundation-arch.html).
     */
    public val compatibleArchitectures: List<Architecture>? = builder.compatibleArchitectures
    /**
     *  A list of compatible function [runtimes](https://docs.aws.amazon.com/lambda/latest/dg/API_CreateFunction.html#SSS-CreateFunction-request-Runtime). Used for filtering with [ListLayers](https://docs.aws.amazon.com/lambda/latest/dg/API_ListLayers.html).
     */
    public val compatibleRuntimes: List<Runtime>? = builder.compatibleRuntimes
    /**
     *  Details about the layer version.
     */
    public val content: LayerVersionContentOutput? = builder.content
    /**
     *  The date that the layer version was created, in [ISO-8601 format](https://www.w3.org/TR/NOTE-datetime) (YYYY-MM-DDThh:mm:ss.sTZD).
     */
    public val createdDate: String? = builder.createdDate
    /**
     *  The description of the version.
     */
    public val description: String? = builder.description
    /**
     *  The ARN of the layer.
     */
    public val layerArn: String? = builder.layerArn
    /**
     *  The ARN of the layer version.
     */
    public val layerVersionArn: String? = builder.layerVersionArn
    /**
     *  The layer's software license. It can be any of the following:
     *           * An [SPDX license identifier](https://spdx.org/licenses/). For example, `MIT`.
     *           * The URL of a license hosted on the internet. For example, `https://opensource.org/licenses/MIT`.
     *           * The full text of the license.
     */
    public val licenseInfo: String? = builder.licenseInfo
    /**
     *  The version number.
     */
    public val version: Long = builder.version

    /**
     * Lists all nine properties in declaration order. A null property prints as the text null.
     */
    override fun toString(): String = buildString {
        append("PublishLayerVersionResponse(")
        append("compatibleArchitectures=$compatibleArchitectures,")
        append("compatibleRuntimes=$compatibleRuntimes,")
        append("content=$content,")
        append("createdDate=$createdDate,")
        append("description=$description,")
        append("layerArn=$layerArn,")
        append("layerVersionArn=$layerVersionArn,")
        append("licenseInfo=$licenseInfo,")
        append("version=$version")
        append(")")
    }

    /**
     * Folds the properties in declaration order with a multiplier of 31, and a null property
     * counts as 0. For example, an instance built with no fields set has every step stay at 0 and
     * hashes to 0, while setting only version = 5 gives 5.
     */
    override fun hashCode(): Int {
        var result = compatibleArchitectures?.hashCode() ?: 0
        result = 31 * result + (compatibleRuntimes?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (layerArn?.hashCode() ?: 0)
        result = 31 * result + (layerVersionArn?.hashCode() ?: 0)
        result = 31 * result + (licenseInfo?.hashCode() ?: 0)
        result = 31 * result + version.hashCode()
        return result
    }

    /**
     * Instances are equal only if they have the same runtime class and every property matches.
     * Kotlin's != handles null on either side, and lists are compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PublishLayerVersionResponse

        if (compatibleArchitectures != other.compatibleArchitectures) return false
        if (compatibleRuntimes != other.compatibleRuntimes) return false
        if (content != other.content) return false
        if (createdDate != other.createdDate) return false
        if (description != other.description) return false
        if (layerArn != other.layerArn) return false
        if (layerVersionArn != other.layerVersionArn) return false
        if (licenseInfo != other.licenseInfo) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Builder(this) starts from the current values, and the block then overrides them. The default
     * empty block therefore returns a new instance that equals this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PublishLayerVersionResponse = Builder(this).apply(block).build()

    public companion object {
        // The invoke operator lets callers write PublishLayerVersionResponse { version = 3 } in
        // place of constructing a Builder themselves.
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PublishLayerVersionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var compatibleArchitectures: List<Architecture>? = null
        public var compatibleRuntimes: List<Runtime>? = null
        public var content: LayerVersionContentOutput? = null
        public var createdDate: String? = null
        public var description: String? = null
        public var layerArn: String? = null
        public var layerVersionArn: String? = null
        public var licenseInfo: String? = null
        /**
         * version is a non-null Long, so a builder that never sets it produces 0 rather than null.
         */
        public var version: Long = 0L

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: PublishLayerVersionResponse) : this() {
            this.compatibleArchitectures = x.compatibleArchitectures
            this.compatibleRuntimes = x.compatibleRuntimes
            this.content = x.content
            this.createdDate = x.createdDate
            this.description = x.description
            this.layerArn = x.layerArn
            this.layerVersionArn = x.layerVersionArn
            this.licenseInfo = x.licenseInfo
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): PublishLayerVersionResponse = PublishLayerVersionResponse(this)

        /**
         * Builds the nested value with its own DSL and replaces any content that was set earlier.
         */
        public fun content(block: LayerVersionContentOutput.Builder.() -> kotlin.Unit) {
            this.content = LayerVersionContentOutput.invoke(block)
        }

        /**
         * Returns this same builder without changing any field.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
