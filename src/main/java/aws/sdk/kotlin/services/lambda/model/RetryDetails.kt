/*
 * Holds two optional numbers for one retry as a fixed value. Instances come only from the
 * companion invoke or from copy, and both fill a Builder and call build, so each field is read
 * once from the builder and never changes afterwards. toString, hashCode and equals all read the
 * same two fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The attempt a step is on and the delay before its next attempt.
 */
public class RetryDetails private constructor(builder: Builder) {
    public val currentAttempt: Int? = builder.currentAttempt
    public val nextAttemptDelaySeconds: Int? = builder.nextAttemptDelaySeconds

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RetryDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RetryDetails(")
        append("currentAttempt=$currentAttempt,")
        append("nextAttemptDelaySeconds=$nextAttemptDelaySeconds")
        append(")")
    }

    override fun hashCode(): Int {
        // Both fields feed the hash in declaration order. For example, currentAttempt 2 and
        // nextAttemptDelaySeconds 10 give 31 * 2 + 10 = 72, and both null give 0.
        var result = currentAttempt?.hashCode() ?: 0
        result = 31 * result + (nextAttemptDelaySeconds?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RetryDetails

        if (currentAttempt != other.currentAttempt) return false
        if (nextAttemptDelaySeconds != other.nextAttemptDelaySeconds) return false

        return true
    }

    /**
     * The builder starts from this instance's values, so the block changes only the fields it sets
     * and the original instance stays as it was.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RetryDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var currentAttempt: Int? = null
        public var nextAttemptDelaySeconds: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RetryDetails) : this() {
            this.currentAttempt = x.currentAttempt
            this.nextAttemptDelaySeconds = x.nextAttemptDelaySeconds
        }

        @PublishedApi
        internal fun build(): RetryDetails = RetryDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
