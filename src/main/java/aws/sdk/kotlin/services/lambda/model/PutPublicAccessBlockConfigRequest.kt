/*
 * Pairs a resource ARN with a PublicAccessBlockConfig as an immutable request value. A Builder is
 * filled in a lambda through invoke or copy, and build passes it to the private constructor, which
 * reads both fields once. The nested config is held by reference, and equality and hashing defer
 * to its own equals and hashCode.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutPublicAccessBlockConfigRequest private constructor(builder: Builder) {
    /**
     * Unlike the event-invoke builders, this Builder has no nested DSL for the config, so a built
     * PublicAccessBlockConfig must be assigned directly.
     */
    public val publicAccessBlockConfig: PublicAccessBlockConfig? = builder.publicAccessBlockConfig
    public val resourceArn: String? = builder.resourceArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutPublicAccessBlockConfigRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutPublicAccessBlockConfigRequest(")
        append("publicAccessBlockConfig=$publicAccessBlockConfig,")
        append("resourceArn=$resourceArn")
        append(")")
    }

    override fun hashCode(): Int {
        // The config's hash comes first and is multiplied by 31 before the ARN's hash is added,
        // with either one counting as 0 when null.
        var result = publicAccessBlockConfig?.hashCode() ?: 0
        result = 31 * result + (resourceArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutPublicAccessBlockConfigRequest

        if (publicAccessBlockConfig != other.publicAccessBlockConfig) return false
        if (resourceArn != other.resourceArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutPublicAccessBlockConfigRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var publicAccessBlockConfig: PublicAccessBlockConfig? = null
        public var resourceArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutPublicAccessBlockConfigRequest) : this() {
            this.publicAccessBlockConfig = x.publicAccessBlockConfig
            this.resourceArn = x.resourceArn
        }

        @PublishedApi
        internal fun build(): PutPublicAccessBlockConfigRequest = PutPublicAccessBlockConfigRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
