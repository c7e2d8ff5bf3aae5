/*
 * Describes where a function's code is stored, as an immutable value filled through its Builder by
 * the companion invoke or by copy. Two properties hold nested model values, and the Builder offers
 * block setters that build each of them in place. equals and hashCode compare all seven properties
 * in declaration order, with null counting as 0 in the hash.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Where a function's code can be had.
 */
public class FunctionCodeLocation private constructor(builder: Builder) {
    public val error: FunctionCodeLocationError? = builder.error
    public val imageUri: String? = builder.imageUri
    public val location: String? = builder.location
    public val repositoryType: String? = builder.repositoryType
    public val resolvedImageUri: String? = builder.resolvedImageUri
    public val resolvedS3Object: ResolvedS3Object? = builder.resolvedS3Object
    public val sourceKmsKeyArn: String? = builder.sourceKmsKeyArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): FunctionCodeLocation = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FunctionCodeLocation(")
        append("error=$error,")
        append("imageUri=$imageUri,")
        append("location=$location,")
        append("repositoryType=$repositoryType,")
        append("resolvedImageUri=$resolvedImageUri,")
        append("resolvedS3Object=$resolvedS3Object,")
        append("sourceKmsKeyArn=$sourceKmsKeyArn")
        append(")")
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next hash. With only
        // sourceKmsKeyArn set, the result is just that string's hash, because every earlier step
        // yields 0.
        var result = error?.hashCode() ?: 0
        result = 31 * result + (imageUri?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (repositoryType?.hashCode() ?: 0)
        result = 31 * result + (resolvedImageUri?.hashCode() ?: 0)
        result = 31 * result + (resolvedS3Object?.hashCode() ?: 0)
        result = 31 * result + (sourceKmsKeyArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FunctionCodeLocation

        if (error != other.error) return false
        if (imageUri != other.imageUri) return false
        if (location != other.location) return false
        if (repositoryType != other.repositoryType) return false
        if (resolvedImageUri != other.resolvedImageUri) return false
        if (resolvedS3Object != other.resolvedS3Object) return false
        if (sourceKmsKeyArn != other.sourceKmsKeyArn) return false

        return true
    }

    /**
     * copy starts from a Builder holding this object's values, so fields the block does not touch
     * keep them. The nested error and resolvedS3Object objects are shared, not rebuilt.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): FunctionCodeLocation = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var error: FunctionCodeLocationError? = null
        public var imageUri: String? = null
        public var location: String? = null
        public var repositoryType: String? = null
        public var resolvedImageUri: String? = null
        public var resolvedS3Object: ResolvedS3Object? = null
        public var sourceKmsKeyArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: FunctionCodeLocation) : this() {
            this.error = x.error
            this.imageUri = x.imageUri
            this.location = x.location
            this.repositoryType = x.repositoryType
            this.resolvedImageUri = x.resolvedImageUri
            this.resolvedS3Object = x.resolvedS3Object
            this.sourceKmsKeyArn = x.sourceKmsKeyArn
        }

        @PublishedApi
        internal fun build(): FunctionCodeLocation = FunctionCodeLocation(this)

        // Builds a new FunctionCodeLocationError from the block and replaces any earlier value. It
        // does not merge with an error set before, so calling it twice keeps only the second.
        public fun error(block: FunctionCodeLocationError.Builder.() -> kotlin.Unit) {
            this.error = FunctionCodeLocationError.invoke(block)
        }

        // Same rule as error: each call builds a fresh ResolvedS3Object and drops the previous
        // one.
        public fun resolvedS3Object(block: ResolvedS3Object.Builder.() -> kotlin.Unit) {
            this.resolvedS3Object = ResolvedS3Object.invoke(block)
        }

        // Returns this builder with no property changed.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
