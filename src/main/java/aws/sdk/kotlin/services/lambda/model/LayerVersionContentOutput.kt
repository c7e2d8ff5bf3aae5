package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details about a layer version's content. No member of it is named by the code that uses it.
 */
public class LayerVersionContentOutput private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LayerVersionContentOutput = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("LayerVersionContentOutput(")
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

        other as LayerVersionContentOutput

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): LayerVersionContentOutput = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: LayerVersionContentOutput) : this()

        @PublishedApi
        internal fun build(): LayerVersionContentOutput = LayerVersionContentOutput(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
