/*
 * Records the start of a wait with a required duration in seconds and a required scheduled end
 * time. The builder fields are nullable, but both properties are non-null. Build therefore fails
 * with an IllegalArgumentException from requireNotNull unless each field was set, either by the
 * caller's block or by copy seeding the builder from an existing instance. correctErrors is the
 * builder step that fills in missing fields with defaults so that build can succeed.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details about the start of a Lambda durable function wait operation.
 */
public class WaitStartedDetails private constructor(builder: Builder) {
    /**
     * The length of the wait operation in seconds.
     */
    public val duration: kotlin.Int = requireNotNull(builder.duration) { "A non-null value must be provided for duration" }

    /**
     * The timestamp when the wait is scheduled to complete.
     */
    public val scheduledEndTimestamp: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.scheduledEndTimestamp) { "A non-null value must be provided for scheduledEndTimestamp" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): WaitStartedDetails = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("WaitStartedDetails(")
        append("duration=$duration,")
        append("scheduledEndTimestamp=$scheduledEndTimestamp")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Combines the fields with the multiplier 31. For duration 5 and a timestamp hash h, the
        // result is 31 * 5 + h = 155 + h, wrapping on Int overflow.
        var result = duration
        result = 31 * result + scheduledEndTimestamp.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WaitStartedDetails

        if (duration != other.duration) return false
        if (scheduledEndTimestamp != other.scheduledEndTimestamp) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): WaitStartedDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The length of the wait operation in seconds.
         */
        public var duration: kotlin.Int? = null

        /**
         * The timestamp when the wait is scheduled to complete.
         */
        public var scheduledEndTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: WaitStartedDetails) : this() {
            this.duration = x.duration
            this.scheduledEndTimestamp = x.scheduledEndTimestamp
        }

        @PublishedApi
        internal fun build(): WaitStartedDetails = WaitStartedDetails(this)

        // Replaces only null fields and returns the same builder for chaining. An unset duration
        // becomes 0 and an unset end time becomes the Unix epoch, while values that are already
        // set stay as they are.
        internal fun correctErrors(): Builder {
            if (duration == null) {
                duration = 0
            }
            if (scheduledEndTimestamp == null) {
                scheduledEndTimestamp = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            }
            return this
        }
    }
}
