package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.PublishedApi

/**
 * Context Options
 */
class ContextOptions private constructor(builder: Builder) {
    /**
     * Indicates if work inside an operation will re-execute across retries (`false` or `null`) or
     * if checkpoints are used to replay child events (`true`)
     */
    val replayChildren: kotlin.Boolean? = builder.replayChildren
    /**
     * replayChildren is copied first, so a block that doesn't touch it keeps the current value.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ContextOptions = Builder(this).apply(block).build()

    override fun toString(): kotlin.String = buildString {
        append("ContextOptions(")
        append("replayChildren=$replayChildren")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null replayChildren hashes to 0, while true and false give distinct hashes.
        var result = replayChildren.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ContextOptions

        if (replayChildren != other.replayChildren) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): ContextOptions =
            Builder().apply(block).build()
    }

    @SdkDsl
    class Builder @PublishedApi internal constructor() {
        /**
         * Indicates if work inside an operation will re-execute across retries (`false` or `null`) or
         * if checkpoints are used to replay child events (`true`)
         */
        var replayChildren: kotlin.Boolean? = null

        /**
         * Published for the inline copy, so its signature becomes part of the compiled code of
         * callers.
         */
        @PublishedApi
        internal constructor(x: ContextOptions) : this() {
            this.replayChildren = x.replayChildren
        }

        @PublishedApi
        internal fun build(): ContextOptions = ContextOptions(this)

        /**
         * No member needs a default value, so the builder is returned as it is.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
