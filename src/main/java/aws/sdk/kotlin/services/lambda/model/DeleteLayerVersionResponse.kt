package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of DeleteLayerVersion. A successful response carries no fields.
 */
public class DeleteLayerVersionResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteLayerVersionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteLayerVersionResponse(")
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

        other as DeleteLayerVersionResponse

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteLayerVersionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteLayerVersionResponse) : this()

        @PublishedApi
        internal fun build(): DeleteLayerVersionResponse = DeleteLayerVersionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
