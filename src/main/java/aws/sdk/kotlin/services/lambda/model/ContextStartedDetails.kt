/*
 * Represents a context start that carries no data: the builder has no fields and build only wraps
 * it in a new instance, so every instance is interchangeable with every other.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.PublishedApi

/**
 * Details for an Event of type `ContextStarted` that represents the start of a durable context
 */
class ContextStartedDetails private constructor(builder: Builder) {

    override fun toString(): kotlin.String = buildString {
        append("ContextStartedDetails(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Hashes by class alone, so all instances share one hash, which matches equals treating
        // any two instances as equal.
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ContextStartedDetails

        return true
    }

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): ContextStartedDetails =
            Builder().apply(block).build()
    }

    @SdkDsl
    class Builder @PublishedApi internal constructor() {

        @PublishedApi
        internal constructor(x: ContextStartedDetails) : this()

        @PublishedApi
        internal fun build(): ContextStartedDetails = ContextStartedDetails(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
