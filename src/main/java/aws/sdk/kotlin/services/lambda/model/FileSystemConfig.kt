package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * Details about the connection between a Lambda function and an Amazon EFS file system.
 *
 * @param arn
 * The Amazon Resource Name (ARN) of the Amazon EFS access point that provides access to the file system.
 * @param localMountPath
 * The path where the function can access the file system.
 */
public class FileSystemConfig private constructor(builder: Builder) {
    /**
     * Both members are required. Building throws IllegalArgumentException with this message if arn
     * or localMountPath is still null.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val localMountPath: String = requireNotNull(builder.localMountPath) { "A non-null value must be provided for localMountPath" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FileSystemConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FileSystemConfig(")
        append("arn=$arn,")
        append("localMountPath=$localMountPath")
        append(")")
    }

    override fun hashCode(): Int {
        var result = arn.hashCode()
        // Combines the two hashes with a multiplier of 31, so swapping the two values generally
        // changes the hash.
        result = 31 * result + (localMountPath.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FileSystemConfig

        if (arn != other.arn) return false
        if (localMountPath != other.localMountPath) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): FileSystemConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var localMountPath: String? = null

        @PublishedApi
        internal constructor()

        // Seeds both members so that copy() keeps them unless the block reassigns them.
        @PublishedApi
        internal constructor(x: FileSystemConfig) : this() {
            this.arn = x.arn
            this.localMountPath = x.localMountPath
        }

        @PublishedApi
        internal fun build(): FileSystemConfig = FileSystemConfig(this)

        // Replaces missing required members with empty strings so a following build() does not
        // throw. Members that are already set are kept.
        internal fun correctErrors(): Builder = apply {
                if (arn == null) arn = ""
                if (localMountPath == null) localMountPath = ""
        }
    }
}
