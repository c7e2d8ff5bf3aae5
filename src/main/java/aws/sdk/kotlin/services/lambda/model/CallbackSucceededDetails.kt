package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details about a successful callback operation.
 */
public class CallbackSucceededDetails private constructor(builder: Builder) {
    /**
     * Result data returned by the callback when it completed successfully.
     */
    public val result: EventResult? = builder.result

    public companion object {
        /**
         * Runs the block on a fresh builder, so a result the block never sets stays null.
         */
        public operator fun invoke(block: Builder.() -> Unit): CallbackSucceededDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CallbackSucceededDetails(")
        append("result=$result")
        append(")")
    }

    override fun hashCode(): Int {
        // "this." selects the property, because the local variable shares its name.
        var result = this.result?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CallbackSucceededDetails

        if (result != other.result) return false

        return true
    }

    /**
     * Starts from this instance's result. The block overrides only what it sets.
     */
    public fun copy(block: Builder.() -> Unit = {}): CallbackSucceededDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Result data returned by the callback when it completed successfully.
         */
        public var result: EventResult? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CallbackSucceededDetails) : this() {
            this.result = x.result
        }

        @PublishedApi
        internal fun build(): CallbackSucceededDetails = CallbackSucceededDetails(this)

        /**
         * Result data returned by the callback when it completed successfully.
         */
        public fun result(block: EventResult.Builder.() -> Unit) {
            // Replaces any earlier result with a newly built one rather than editing the existing
            // value.
            this.result = EventResult.invoke(block)
        }

        // Nothing needs defaulting here, because a missing result is allowed to stay null.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
