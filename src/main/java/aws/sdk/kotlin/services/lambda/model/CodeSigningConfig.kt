/*
 * Carries six optional values, each read once from a Builder when the private constructor runs.
 * That Builder is filled through the companion invoke or seeded from an existing instance by copy.
 * Equality, hashing and toString all use the six fields in declaration order. The nested
 * AllowedPublishers and CodeSigningPolicies objects are held by reference, so their own equals and
 * hashCode decide how two configs compare.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A code signing config: its ARN and the publishers, policies and description it was created with.
 */
public class CodeSigningConfig private constructor(builder: Builder) {
    public val allowedPublishers: AllowedPublishers? = builder.allowedPublishers
    public val codeSigningConfigArn: String? = builder.codeSigningConfigArn
    public val codeSigningConfigId: String? = builder.codeSigningConfigId
    public val codeSigningPolicies: CodeSigningPolicies? = builder.codeSigningPolicies
    public val description: String? = builder.description
    /**
     * Kept as a plain String; nothing here parses it or checks its format.
     */
    public val lastModified: String? = builder.lastModified

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CodeSigningConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CodeSigningConfig(")
        append("allowedPublishers=$allowedPublishers,")
        append("codeSigningConfigArn=$codeSigningConfigArn,")
        append("codeSigningConfigId=$codeSigningConfigId,")
        append("codeSigningPolicies=$codeSigningPolicies,")
        append("description=$description,")
        append("lastModified=$lastModified")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: with only codeSigningConfigId set, whose hash is h, the three later null fields
        // each multiply by 31 and add 0, so the result is h times 31 cubed, with Int overflow
        // wrapping silently.
        var result = allowedPublishers?.hashCode() ?: 0
        result = 31 * result + (codeSigningConfigArn?.hashCode() ?: 0)
        result = 31 * result + (codeSigningConfigId?.hashCode() ?: 0)
        result = 31 * result + (codeSigningPolicies?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two configs are equal only when they have the same runtime class and all six fields
        // match, nested objects included.
        if (other == null || this::class != other::class) return false

        other as CodeSigningConfig

        if (allowedPublishers != other.allowedPublishers) return false
        if (codeSigningConfigArn != other.codeSigningConfigArn) return false
        if (codeSigningConfigId != other.codeSigningConfigId) return false
        if (codeSigningPolicies != other.codeSigningPolicies) return false
        if (description != other.description) return false
        if (lastModified != other.lastModified) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CodeSigningConfig = Builder(this).apply(block).build()

    /**
     * Every field starts null, and build passes the builder straight to the constructor, so no
     * field is required.
     */
    @SdkDsl
    public class Builder {
        public var allowedPublishers: AllowedPublishers? = null
        public var codeSigningConfigArn: String? = null
        public var codeSigningConfigId: String? = null
        public var codeSigningPolicies: CodeSigningPolicies? = null
        public var description: String? = null
        public var lastModified: String? = null

        @PublishedApi
        internal constructor()

        // Assigns each field from x by reference, so a copy shares the nested publisher and policy
        // objects with its source.
        @PublishedApi
        internal constructor(x: CodeSigningConfig) : this() {
            this.allowedPublishers = x.allowedPublishers
            this.codeSigningConfigArn = x.codeSigningConfigArn
            this.codeSigningConfigId = x.codeSigningConfigId
            this.codeSigningPolicies = x.codeSigningPolicies
            this.description = x.description
            this.lastModified = x.lastModified
        }

        // Each call makes a new instance from the current field values; the builder remains usable
        // afterwards.
        @PublishedApi
        internal fun build(): CodeSigningConfig = CodeSigningConfig(this)

        // Returns this builder untouched; no field is checked or filled in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
