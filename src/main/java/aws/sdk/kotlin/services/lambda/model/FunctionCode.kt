/*
 * Holds a function's code source as an immutable value built through the nested Builder. Callers
 * write FunctionCode { ... } or original.copy { ... }; both fill a Builder and pass it to the
 * private constructor, which reads each builder property once. equals and hashCode compare the
 * seven properties by value, and compare the zipFile bytes by content rather than by array
 * identity. Nothing here checks which sources are set, so any mix builds, including none at all.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The code of a function: a zip file, an object in a bucket, or an image.
 */
public class FunctionCode private constructor(builder: Builder) {
    public val imageUri: String? = builder.imageUri
    public val s3Bucket: String? = builder.s3Bucket
    public val s3Key: String? = builder.s3Key
    public val s3ObjectStorageMode: S3ObjectStorageMode? = builder.s3ObjectStorageMode
    public val s3ObjectVersion: String? = builder.s3ObjectVersion
    public val sourceKmsKeyArn: String? = builder.sourceKmsKeyArn
    /**
     * The array is stored by reference from the builder. Bytes changed later through the builder's
     * array, or through a copy made by copy, also show up here.
     */
    public val zipFile: ByteArray? = builder.zipFile

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): FunctionCode = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FunctionCode(")
        append("imageUri=$imageUri,")
        append("s3Bucket=$s3Bucket,")
        append("s3Key=$s3Key,")
        append("s3ObjectStorageMode=$s3ObjectStorageMode,")
        append("s3ObjectVersion=$s3ObjectVersion,")
        append("sourceKmsKeyArn=$sourceKmsKeyArn,")
        // A ByteArray in a string template prints as the JVM default array text, not as its bytes.
        append("zipFile=$zipFile")
        append(")")
    }

    override fun hashCode(): Int {
        var result = imageUri?.hashCode() ?: 0
        result = 31 * result + (s3Bucket?.hashCode() ?: 0)
        result = 31 * result + (s3Key?.hashCode() ?: 0)
        result = 31 * result + (s3ObjectStorageMode?.hashCode() ?: 0)
        result = 31 * result + (s3ObjectVersion?.hashCode() ?: 0)
        result = 31 * result + (sourceKmsKeyArn?.hashCode() ?: 0)
        // contentHashCode keeps this in step with contentEquals in equals. Two instances holding
        // equal but distinct arrays therefore get the same hash.
        result = 31 * result + (zipFile?.contentHashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FunctionCode

        if (imageUri != other.imageUri) return false
        if (s3Bucket != other.s3Bucket) return false
        if (s3Key != other.s3Key) return false
        if (s3ObjectStorageMode != other.s3ObjectStorageMode) return false
        if (s3ObjectVersion != other.s3ObjectVersion) return false
        if (sourceKmsKeyArn != other.sourceKmsKeyArn) return false
        if (zipFile != null) {
            if (other.zipFile == null) return false
            if (!zipFile.contentEquals(other.zipFile)) return false
        } else if (other.zipFile != null) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): FunctionCode = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var imageUri: String? = null
        public var s3Bucket: String? = null
        public var s3Key: String? = null
        public var s3ObjectStorageMode: S3ObjectStorageMode? = null
        public var s3ObjectVersion: String? = null
        public var sourceKmsKeyArn: String? = null
        public var zipFile: ByteArray? = null

        @PublishedApi
        internal constructor()

        // @PublishedApi is needed because the public inline copy calls this constructor, and a
        // public inline body may only use public or published members.
        @PublishedApi
        internal constructor(x: FunctionCode) : this() {
            this.imageUri = x.imageUri
            this.s3Bucket = x.s3Bucket
            this.s3Key = x.s3Key
            this.s3ObjectStorageMode = x.s3ObjectStorageMode
            this.s3ObjectVersion = x.s3ObjectVersion
            this.sourceKmsKeyArn = x.sourceKmsKeyArn
            this.zipFile = x.zipFile
        }

        @PublishedApi
        internal fun build(): FunctionCode = FunctionCode(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
