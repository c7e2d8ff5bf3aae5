/*
 * Pairs an optional ImageConfigError with an optional ImageConfig in one immutable value, built
 * through a Builder that both invoke and copy drive. The builder can take either part ready-made
 * or build it in place through a nested block that calls that type's companion invoke. Nothing
 * stops both parts from being set at once, or neither.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The image configuration of a function, or the error met in reading it.
 */
public class ImageConfigResponse private constructor(builder: Builder) {
    public val error: ImageConfigError? = builder.error
    public val imageConfig: ImageConfig? = builder.imageConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ImageConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ImageConfigResponse(")
        append("error=$error,")
        append("imageConfig=$imageConfig")
        append(")")
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (imageConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ImageConfigResponse

        if (error != other.error) return false
        // Comparison delegates to ImageConfig.equals, so list order inside the image config also
        // affects this result.
        if (imageConfig != other.imageConfig) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ImageConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var error: ImageConfigError? = null
        public var imageConfig: ImageConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ImageConfigResponse) : this() {
            this.error = x.error
            this.imageConfig = x.imageConfig
        }

        @PublishedApi
        internal fun build(): ImageConfigResponse = ImageConfigResponse(this)

        // Replaces error with a newly built ImageConfigError and leaves imageConfig as it is.
        public fun error(block: ImageConfigError.Builder.() -> kotlin.Unit) {
            this.error = ImageConfigError.invoke(block)
        }

        // Each call builds a new ImageConfig from an empty builder, so fields set by an earlier
        // call are not kept.
        public fun imageConfig(block: ImageConfig.Builder.() -> kotlin.Unit) {
            this.imageConfig = ImageConfig.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
