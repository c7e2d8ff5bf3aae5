package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details about a failed callback operation.
 */
public class CallbackFailedDetails private constructor(builder: Builder) {
    /**
     * Details about the error that caused the callback to fail.
     */
    public val error: EventError? = builder.error

    public companion object {
        /**
         * Runs the block on a fresh builder, so an error the block never sets stays null.
         */
        public operator fun invoke(block: Builder.() -> Unit): CallbackFailedDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CallbackFailedDetails(")
        append("error=$error")
        append(")")
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so only another CallbackFailedDetails can be equal.
        if (other == null || this::class != other::class) return false

        other as CallbackFailedDetails

        if (error != other.error) return false

        return true
    }

    /**
     * Starts from this instance's values. The block overrides only what it sets, and this instance
     * is left unchanged.
     */
    public fun copy(block: Builder.() -> Unit = {}): CallbackFailedDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Details about the error that caused the callback to fail.
         */
        public var error: EventError? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CallbackFailedDetails) : this() {
            this.error = x.error
        }

        @PublishedApi
        internal fun build(): CallbackFailedDetails = CallbackFailedDetails(this)

        /**
         * Details about the error that caused the callback to fail.
         */
        public fun error(block: EventError.Builder.() -> Unit) {
            // Replaces any earlier error with a newly built one rather than editing the existing
            // value.
            this.error = EventError.invoke(block)
        }

        // Nothing needs defaulting here, because a missing error is allowed to stay null.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
