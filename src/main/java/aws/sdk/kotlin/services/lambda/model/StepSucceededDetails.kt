/*
 * Holds an optional result and optional retry details for a succeeded step as an immutable value,
 * built only through its Builder. The companion invoke starts from an empty builder, and copy
 * starts from one seeded with this instance's fields. In both cases the block runs before build,
 * so it can overwrite either field.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of a step that succeeded.
 */
public class StepSucceededDetails private constructor(builder: Builder) {
    public val result: EventResult? = builder.result
    public val retryDetails: RetryDetails? = builder.retryDetails

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StepSucceededDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StepSucceededDetails(")
        append("result=$result,")
        append("retryDetails=$retryDetails")
        append(")")
    }

    override fun hashCode(): Int {
        // The local variable is not in scope inside its own initializer, so the right side here
        // reads the result property; the next line then works with the local.
        var result = result?.hashCode() ?: 0
        // For example, with result unset and retryDetails hashing to 7, this gives 31*0+7 = 7.
        result = 31 * result + (retryDetails?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StepSucceededDetails

        if (result != other.result) return false
        if (retryDetails != other.retryDetails) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StepSucceededDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var result: EventResult? = null
        public var retryDetails: RetryDetails? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: StepSucceededDetails) : this() {
            this.result = x.result
            this.retryDetails = x.retryDetails
        }

        @PublishedApi
        internal fun build(): StepSucceededDetails = StepSucceededDetails(this)

        public fun result(block: EventResult.Builder.() -> kotlin.Unit) {
            // Replaces any earlier result. If this is called twice, only the object built by the
            // last block is kept.
            this.result = EventResult.invoke(block)
        }

        public fun retryDetails(block: RetryDetails.Builder.() -> kotlin.Unit) {
            this.retryDetails = RetryDetails.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
