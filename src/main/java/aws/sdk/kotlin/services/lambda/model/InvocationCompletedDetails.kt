package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of an invocation that completed.
 */
public class InvocationCompletedDetails private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InvocationCompletedDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InvocationCompletedDetails(")
        append(")")
    }

    override fun hashCode(): Int {
        // With no fields, every instance shares one hash, as equals treats all instances as equal.
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InvocationCompletedDetails

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InvocationCompletedDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InvocationCompletedDetails) : this()

        @PublishedApi
        internal fun build(): InvocationCompletedDetails = InvocationCompletedDetails(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
