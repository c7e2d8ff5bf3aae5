/*
 * Holds an optional scheduled end time for a wait as an immutable value built through its nested
 * Builder. Instances come from the companion invoke, which applies a configuration block to a
 * fresh builder, or from copy, which seeds a builder with the current value first. Both paths end
 * in build, which hands the builder to the private constructor.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details about the schedule for a wait operation.
 */
public class WaitDetails private constructor(builder: Builder) {
    /**
     * The timestamp when the wait is scheduled to complete.
     */
    public val scheduledEndTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.scheduledEndTimestamp

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): WaitDetails = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("WaitDetails(")
        append("scheduledEndTimestamp=$scheduledEndTimestamp")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null timestamp hashes to 0, which keeps hashCode consistent with equals, since equals
        // treats two null timestamps as equal.
        var result = scheduledEndTimestamp?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WaitDetails

        if (scheduledEndTimestamp != other.scheduledEndTimestamp) return false

        return true
    }

    /**
     * An empty block returns an equal but separate instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): WaitDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The timestamp when the wait is scheduled to complete.
         */
        public var scheduledEndTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: WaitDetails) : this() {
            this.scheduledEndTimestamp = x.scheduledEndTimestamp
        }

        @PublishedApi
        internal fun build(): WaitDetails = WaitDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
