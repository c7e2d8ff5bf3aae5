/*
 * Holds an immutable response with one optional code-signing configuration, built only through its
 * nested Builder. The companion invoke and copy both run a caller block on a Builder and then call
 * build, which hands the builder to the private constructor to read once. Equality, hashing and
 * text form all come from that single field.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetCodeSigningConfigResponse private constructor(builder: Builder) {
    /**
     * The code-signing configuration.
     */
    public val codeSigningConfig: CodeSigningConfig? = builder.codeSigningConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetCodeSigningConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetCodeSigningConfigResponse(")
        append("codeSigningConfig=$codeSigningConfig")
        append(")")
    }

    override fun hashCode(): Int {
        // A null configuration hashes to 0 through Kotlin's nullable hashCode extension.
        var result = codeSigningConfig.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetCodeSigningConfigResponse

        if (codeSigningConfig != other.codeSigningConfig) return false

        return true
    }

    /**
     * Seeds the Builder with this instance's value, so fields the block leaves alone keep it; this
     * instance is unchanged.
     */
    public fun copy(block: Builder.() -> Unit = {}): GetCodeSigningConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The code-signing configuration.
         */
        public var codeSigningConfig: CodeSigningConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetCodeSigningConfigResponse) : this() {
            this.codeSigningConfig = x.codeSigningConfig
        }

        @PublishedApi
        internal fun build(): GetCodeSigningConfigResponse = GetCodeSigningConfigResponse(this)

        /**
         * The code-signing configuration.
         */
        public fun codeSigningConfig(block: CodeSigningConfig.Builder.() -> Unit) {
            // Replaces any earlier configuration with one newly built from the block rather than
            // editing it.
            this.codeSigningConfig = CodeSigningConfig.invoke(block)
        }

        // No field is required here, so the builder is returned unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
