package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * Details for an event of type `Context`
 */
class ContextDetails private constructor(builder: Builder) {
    /**
     * Details of the error that occurred during the operation
     */
    val error: ErrorObject? = builder.error

    /**
     * Indicates if work inside an operation will re-execute across retries (`false` or `null`) or
     * if checkpoints are used to replay child events (`true`)
     */
    val replayChildren: kotlin.Boolean? = builder.replayChildren

    /**
     * Result of the operation if successful
     */
    val result: kotlin.String? = builder.result
    /**
     * Starts a new builder from this instance's values and then runs the block. This instance is
     * left unchanged.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): ContextDetails = Builder(this).apply(block).build()

    override fun toString(): kotlin.String = buildString {
        append("ContextDetails(")
        append("error=$error,")
        append("replayChildren=$replayChildren,")
        // The result is never printed, so logs and debug output don't expose it. The error and
        // replayChildren values are printed as they are.
        append("result=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = error?.hashCode() ?: 0
        // The hashCode of a nullable Boolean gives 0 for null, matching the 0 used for the other
        // null fields.
        result = 31 * result + replayChildren.hashCode()
        result = 31 * result + (this.result?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ContextDetails

        if (error != other.error) return false
        if (replayChildren != other.replayChildren) return false
        if (result != other.result) return false

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): ContextDetails =
            Builder().apply(block).build()
    }

    @SdkDsl
    class Builder @PublishedApi internal constructor() {
        /**
         * Details of the error that occurred during the operation
         */
        var error: ErrorObject? = null

        /**
         * Indicates if work inside an operation will re-execute across retries (`false` or `null`) or
         * if checkpoints are used to replay child events (`true`)
         */
        var replayChildren: kotlin.Boolean? = null

        /**
         * Result of the operation if successful
         */
        var result: kotlin.String? = null

        /**
         * This constructor is published because the public inline copy calls it. Changing its
         * signature breaks callers that are already compiled.
         */
        @PublishedApi
        internal constructor(x: ContextDetails) : this() {
            this.error = x.error
            this.replayChildren = x.replayChildren
            this.result = x.result
        }

        @PublishedApi
        internal fun build(): ContextDetails = ContextDetails(this)

        fun error(block: ErrorObject.Builder.() -> kotlin.Unit) {
            // Replaces any error already set with one built from the block.
            this.error = ErrorObject(block)
        }

        /**
         * No member needs a default value, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
