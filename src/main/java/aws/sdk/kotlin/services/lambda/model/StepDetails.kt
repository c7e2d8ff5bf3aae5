/*
 * Records one step operation's attempt number, error, next attempt time and result as optional
 * fields copied from a Builder at build time. Callers build it with invoke or copy, and the
 * builder's error(block) can build a nested ErrorObject through that type's own invoke in place of
 * setting error directly. equals compares all four fields and hashCode mixes the same four, so the
 * two agree.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The attempt, result or error of a step operation.
 */
public class StepDetails private constructor(builder: Builder) {
    public val attempt: Int? = builder.attempt
    public val error: ErrorObject? = builder.error
    public val nextAttemptTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.nextAttemptTimestamp
    public val result: String? = builder.result

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StepDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StepDetails(")
        append("attempt=$attempt,")
        append("error=$error,")
        append("nextAttemptTimestamp=$nextAttemptTimestamp,")
        append("result=$result")
        append(")")
    }

    override fun hashCode(): Int {
        // The Int attempt serves as its own hash, so attempt 2 with every other field null gives 2
        // * 31 * 31 * 31 = 59582.
        var result = attempt ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (nextAttemptTimestamp?.hashCode() ?: 0)
        // this.result names the field, since the local var result shadows it here.
        result = 31 * result + (this.result?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StepDetails

        if (attempt != other.attempt) return false
        if (error != other.error) return false
        if (nextAttemptTimestamp != other.nextAttemptTimestamp) return false
        if (result != other.result) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StepDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var attempt: Int? = null
        public var error: ErrorObject? = null
        public var nextAttemptTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var result: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: StepDetails) : this() {
            this.attempt = x.attempt
            this.error = x.error
            this.nextAttemptTimestamp = x.nextAttemptTimestamp
            this.result = x.result
        }

        @PublishedApi
        internal fun build(): StepDetails = StepDetails(this)

        // Each call replaces any error set earlier with a freshly built one, so calling it twice
        // keeps only the second.
        public fun error(block: ErrorObject.Builder.() -> kotlin.Unit) {
            this.error = ErrorObject.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
