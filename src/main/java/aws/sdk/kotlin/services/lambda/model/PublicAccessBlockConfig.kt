/*
 * Models two optional Boolean settings as an immutable value built through a DSL builder. invoke
 * or copy runs a lambda on a Builder, and build passes that builder to the private constructor,
 * which reads each flag once. Equality and hashing use both flags, so a null flag is not equal to
 * false.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Two optional flags; a null flag is left out of the JSON object.
 */
public class PublicAccessBlockConfig private constructor(builder: Builder) {
    public val blockPublicPolicy: Boolean? = builder.blockPublicPolicy
    public val restrictPublicResource: Boolean? = builder.restrictPublicResource

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PublicAccessBlockConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PublicAccessBlockConfig(")
        append("blockPublicPolicy=$blockPublicPolicy,")
        append("restrictPublicResource=$restrictPublicResource")
        append(")")
    }

    override fun hashCode(): Int {
        // A null flag adds 0, which differs from the hash of either Boolean value, so an instance
        // with both flags null hashes to 0.
        var result = blockPublicPolicy?.hashCode() ?: 0
        result = 31 * result + (restrictPublicResource?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an exact class match rather than an is-check, so only another
        // PublicAccessBlockConfig can be equal.
        if (other == null || this::class != other::class) return false

        other as PublicAccessBlockConfig

        if (blockPublicPolicy != other.blockPublicPolicy) return false
        if (restrictPublicResource != other.restrictPublicResource) return false

        return true
    }

    /**
     * Seeds a builder with both current flags, so a block that sets only one flag keeps the other.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): PublicAccessBlockConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var blockPublicPolicy: Boolean? = null
        public var restrictPublicResource: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PublicAccessBlockConfig) : this() {
            this.blockPublicPolicy = x.blockPublicPolicy
            this.restrictPublicResource = x.restrictPublicResource
        }

        @PublishedApi
        internal fun build(): PublicAccessBlockConfig = PublicAccessBlockConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
