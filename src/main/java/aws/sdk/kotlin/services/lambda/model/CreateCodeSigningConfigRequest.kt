/*
 * Holds the inputs of a code signing config create call as an immutable value built through its
 * nested Builder. A caller's lambda fills a Builder, either a fresh one through the companion
 * invoke or one seeded from an existing request through copy. build then hands that builder to the
 * private constructor, which reads each var once into a val. toString, hashCode and equals all
 * visit the same four fields in one fixed order, so a new field must be added to each of them and
 * to the copying Builder constructor.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Creates a code signing config. Null fields are left out of the JSON body.
 */
public class CreateCodeSigningConfigRequest private constructor(builder: Builder) {
    public val allowedPublishers: AllowedPublishers? = builder.allowedPublishers
    public val codeSigningPolicies: CodeSigningPolicies? = builder.codeSigningPolicies
    public val description: String? = builder.description
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        /**
         * Starts from an empty Builder, so any field the block leaves unset is null in the result.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateCodeSigningConfigRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateCodeSigningConfigRequest(")
        append("allowedPublishers=$allowedPublishers,")
        append("codeSigningPolicies=$codeSigningPolicies,")
        append("description=$description,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds each field in as 31 * result + its hash, with null counted as 0; with all four
        // fields null the hash is 0.
        var result = allowedPublishers?.hashCode() ?: 0
        result = 31 * result + (codeSigningPolicies?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required before the fields are compared one by one.
        if (other == null || this::class != other::class) return false

        other as CreateCodeSigningConfigRequest

        if (allowedPublishers != other.allowedPublishers) return false
        if (codeSigningPolicies != other.codeSigningPolicies) return false
        if (description != other.description) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateCodeSigningConfigRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var allowedPublishers: AllowedPublishers? = null
        public var codeSigningPolicies: CodeSigningPolicies? = null
        public var description: String? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateCodeSigningConfigRequest) : this() {
            this.allowedPublishers = x.allowedPublishers
            this.codeSigningPolicies = x.codeSigningPolicies
            this.description = x.description
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateCodeSigningConfigRequest = CreateCodeSigningConfigRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
