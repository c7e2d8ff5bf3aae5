package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The policies of a code signing config. No member of it is named by the code that writes it, so
 * it is written as an empty JSON object.
 */
public class CodeSigningPolicies private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CodeSigningPolicies = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CodeSigningPolicies(")
        append(")")
    }

    override fun hashCode(): Int {
        // With no fields, every instance shares one hash, as equals holds them all equal.
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CodeSigningPolicies

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CodeSigningPolicies = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CodeSigningPolicies) : this()

        @PublishedApi
        internal fun build(): CodeSigningPolicies = CodeSigningPolicies(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
