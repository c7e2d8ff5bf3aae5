/*
 * Holds a bucket, key and object version as an immutable value. A Builder is filled in a lambda
 * through invoke or copy, and build passes it to the private constructor, which reads each string
 * once. All three fields stay nullable and take part in equals, hashCode and toString, so two
 * objects that differ only in version are not equal.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The bucket object that a function's code location resolved to.
 */
public class ResolvedS3Object private constructor(builder: Builder) {
    public val s3Bucket: String? = builder.s3Bucket
    public val s3Key: String? = builder.s3Key
    public val s3ObjectVersion: String? = builder.s3ObjectVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ResolvedS3Object = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ResolvedS3Object(")
        append("s3Bucket=$s3Bucket,")
        append("s3Key=$s3Key,")
        append("s3ObjectVersion=$s3ObjectVersion")
        append(")")
    }

    override fun hashCode(): Int {
        // Strings fold in order with multiplier 31, and null counts as 0. With bucket and key set
        // and no version, the result is 31 times (31 times the bucket hash plus the key hash).
        var result = s3Bucket?.hashCode() ?: 0
        result = 31 * result + (s3Key?.hashCode() ?: 0)
        result = 31 * result + (s3ObjectVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResolvedS3Object

        if (s3Bucket != other.s3Bucket) return false
        if (s3Key != other.s3Key) return false
        if (s3ObjectVersion != other.s3ObjectVersion) return false

        return true
    }

    /**
     * Setting only s3ObjectVersion in the block keeps the bucket and key from this instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ResolvedS3Object = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var s3Bucket: String? = null
        public var s3Key: String? = null
        public var s3ObjectVersion: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ResolvedS3Object) : this() {
            this.s3Bucket = x.s3Bucket
            this.s3Key = x.s3Key
            this.s3ObjectVersion = x.s3ObjectVersion
        }

        @PublishedApi
        internal fun build(): ResolvedS3Object = ResolvedS3Object(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
