/*
 * Wraps the code signing config returned by an update as one immutable member. A Builder is filled
 * by the companion invoke or by copy, and build freezes its value. Equality, hashing and printing
 * depend only on that member, so two responses with null configs are equal and both hash to 0.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The code signing config as it stands after the update.
 */
public class UpdateCodeSigningConfigResponse private constructor(builder: Builder) {
    public val codeSigningConfig: CodeSigningConfig? = builder.codeSigningConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateCodeSigningConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateCodeSigningConfigResponse(")
        append("codeSigningConfig=$codeSigningConfig")
        append(")")
    }

    override fun hashCode(): Int {
        // Equals the config's own hash, or 0 when the config is null.
        var result = codeSigningConfig?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check only rejects null and objects of other types.
        if (other == null || this::class != other::class) return false

        other as UpdateCodeSigningConfigResponse

        if (codeSigningConfig != other.codeSigningConfig) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateCodeSigningConfigResponse = Builder(this).apply(block).build()

    /**
     * Every member starts null, and the builder is read only when build runs.
     */
    @SdkDsl
    public class Builder {
        public var codeSigningConfig: CodeSigningConfig? = null

        @PublishedApi
        internal constructor()

        // Used by copy so that a block which assigns nothing keeps the existing config.
        @PublishedApi
        internal constructor(x: UpdateCodeSigningConfigResponse) : this() {
            this.codeSigningConfig = x.codeSigningConfig
        }

        @PublishedApi
        internal fun build(): UpdateCodeSigningConfigResponse = UpdateCodeSigningConfigResponse(this)

        // Returns the same builder and makes no change.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
