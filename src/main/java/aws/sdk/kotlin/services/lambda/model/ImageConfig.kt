/*
 * Gathers a command list, an entry point list and a working directory into an immutable value made
 * through a Builder. The builder starts empty through the companion invoke or from an existing
 * value through copy. The lists are held by reference, and equals and hashCode defer to the lists'
 * own element-wise comparison.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The image configuration sent with a function configuration.
 */
public class ImageConfig private constructor(builder: Builder) {
    public val command: List<String>? = builder.command
    public val entryPoint: List<String>? = builder.entryPoint
    public val workingDirectory: String? = builder.workingDirectory

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ImageConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ImageConfig(")
        append("command=$command,")
        append("entryPoint=$entryPoint,")
        append("workingDirectory=$workingDirectory")
        append(")")
    }

    override fun hashCode(): Int {
        // List hashes depend on element order, so command ["a", "b"] and ["b", "a"] usually hash
        // differently. A null list also differs from an empty one: null adds 0, while an empty
        // list hashes to 1.
        var result = command?.hashCode() ?: 0
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        result = 31 * result + (workingDirectory?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ImageConfig

        // Lists are equal only with the same elements in the same order, and a null list never
        // equals an empty one.
        if (command != other.command) return false
        if (entryPoint != other.entryPoint) return false
        if (workingDirectory != other.workingDirectory) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ImageConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var command: List<String>? = null
        public var entryPoint: List<String>? = null
        public var workingDirectory: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ImageConfig) : this() {
            this.command = x.command
            this.entryPoint = x.entryPoint
            this.workingDirectory = x.workingDirectory
        }

        @PublishedApi
        internal fun build(): ImageConfig = ImageConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
