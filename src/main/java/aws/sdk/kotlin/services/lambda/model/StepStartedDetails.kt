/*
 * Models a started step that carries no data. Every instance prints as "StepStartedDetails()" and
 * equals every other instance, so callers can compare instances but cannot read anything from
 * them.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of a step that started.
 */
public class StepStartedDetails private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StepStartedDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StepStartedDetails(")
        append(")")
    }

    override fun hashCode(): Int {
        // With no fields, every instance shares one hash, as equals treats all instances as equal.
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the runtime class is checked; with no fields to compare, passing this check is
        // enough for equality.
        if (other == null || this::class != other::class) return false

        other as StepStartedDetails

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StepStartedDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        // The source instance is accepted but nothing is read from it, so copy yields a fresh
        // instance that is equal to the source.
        @PublishedApi
        internal constructor(x: StepStartedDetails) : this()

        @PublishedApi
        internal fun build(): StepStartedDetails = StepStartedDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
