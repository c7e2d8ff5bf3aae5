/*
 * Wraps one nullable Int, nextAttemptDelaySeconds, as an immutable value built through its
 * Builder. The companion invoke starts from an empty builder, while copy starts from this
 * instance's value.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Options of a step operation.
 */
public class StepOptions private constructor(builder: Builder) {
    public val nextAttemptDelaySeconds: Int? = builder.nextAttemptDelaySeconds

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StepOptions = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StepOptions(")
        append("nextAttemptDelaySeconds=$nextAttemptDelaySeconds")
        append(")")
    }

    override fun hashCode(): Int {
        // An Int hashes to its own value, so a delay of 5 hashes to 5, while both a delay of 0 and
        // an unset delay hash to 0; equals still tells those two apart.
        var result = nextAttemptDelaySeconds?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StepOptions

        if (nextAttemptDelaySeconds != other.nextAttemptDelaySeconds) return false

        return true
    }

    /**
     * With the default empty block, this returns a new instance equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StepOptions = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextAttemptDelaySeconds: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: StepOptions) : this() {
            this.nextAttemptDelaySeconds = x.nextAttemptDelaySeconds
        }

        @PublishedApi
        internal fun build(): StepOptions = StepOptions(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
