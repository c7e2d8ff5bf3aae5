/*
 * Wraps a single optional ARN string as an immutable request value, built through its Builder by
 * the companion invoke or by copy. equals and hashCode reduce to the string's own. A null ARN
 * hashes to 0 and is equal only to another null.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Names the code signing config to read. codeSigningConfigArn is bound to the URI.
 */
public class GetCodeSigningConfigRequest private constructor(builder: Builder) {
    public val codeSigningConfigArn: String? = builder.codeSigningConfigArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetCodeSigningConfigRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetCodeSigningConfigRequest(")
        append("codeSigningConfigArn=$codeSigningConfigArn")
        append(")")
    }

    override fun hashCode(): Int {
        // With a single field there is no 31 step, so a request hashes exactly as its ARN string
        // does.
        var result = codeSigningConfigArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetCodeSigningConfigRequest

        if (codeSigningConfigArn != other.codeSigningConfigArn) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetCodeSigningConfigRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var codeSigningConfigArn: String? = null

        @PublishedApi
        internal constructor()

        // Used by the public inline copy, which is why it carries @PublishedApi.
        @PublishedApi
        internal constructor(x: GetCodeSigningConfigRequest) : this() {
            this.codeSigningConfigArn = x.codeSigningConfigArn
        }

        @PublishedApi
        internal fun build(): GetCodeSigningConfigRequest = GetCodeSigningConfigRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
