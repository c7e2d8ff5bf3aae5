/*
 * Wraps the PublicAccessBlockConfig returned by a call as an immutable value. A Builder gathers it
 * in a lambda, and build passes it to the private constructor. equals and hashCode use only this
 * one field, so two responses match exactly when their configs are equal or both are null.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutPublicAccessBlockConfigResponse private constructor(builder: Builder) {
    public val publicAccessBlockConfig: PublicAccessBlockConfig? = builder.publicAccessBlockConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutPublicAccessBlockConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutPublicAccessBlockConfigResponse(")
        append("publicAccessBlockConfig=$publicAccessBlockConfig")
        append(")")
    }

    override fun hashCode(): Int {
        // With a single field, the result is the config's hash as it is, or 0 when the config is
        // absent.
        var result = publicAccessBlockConfig?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutPublicAccessBlockConfigResponse

        if (publicAccessBlockConfig != other.publicAccessBlockConfig) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutPublicAccessBlockConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var publicAccessBlockConfig: PublicAccessBlockConfig? = null

        @PublishedApi
        internal constructor()

        // Copies the config reference into the builder for copy; the block may replace it.
        @PublishedApi
        internal constructor(x: PutPublicAccessBlockConfigResponse) : this() {
            this.publicAccessBlockConfig = x.publicAccessBlockConfig
        }

        @PublishedApi
        internal fun build(): PutPublicAccessBlockConfigResponse = PutPublicAccessBlockConfigResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
