/*
 * Holds an optional error and optional retry details for a failed step as an immutable value.
 * Instances come only from the Builder. The companion invoke fills a fresh builder, and copy seeds
 * one from an existing instance before its block runs, so the block overrides only what it sets.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of a step that failed.
 */
public class StepFailedDetails private constructor(builder: Builder) {
    public val error: EventError? = builder.error
    public val retryDetails: RetryDetails? = builder.retryDetails

    public companion object {
        /**
         * A field the block leaves unset stays null, because build does not require any field to
         * be set.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StepFailedDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StepFailedDetails(")
        append("error=$error,")
        append("retryDetails=$retryDetails")
        append(")")
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        // Null fields add 0. With both fields null the hash is 0, and with only retryDetails set
        // it equals that object's own hash.
        result = 31 * result + (retryDetails?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StepFailedDetails

        if (error != other.error) return false
        if (retryDetails != other.retryDetails) return false

        return true
    }

    /**
     * The new instance shares the same EventError and RetryDetails objects as this one, because
     * the builder copies references rather than rebuilding them.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StepFailedDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var error: EventError? = null
        public var retryDetails: RetryDetails? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: StepFailedDetails) : this() {
            this.error = x.error
            this.retryDetails = x.retryDetails
        }

        @PublishedApi
        internal fun build(): StepFailedDetails = StepFailedDetails(this)

        public fun error(block: EventError.Builder.() -> kotlin.Unit) {
            this.error = EventError.invoke(block)
        }

        public fun retryDetails(block: RetryDetails.Builder.() -> kotlin.Unit) {
            this.retryDetails = RetryDetails.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
