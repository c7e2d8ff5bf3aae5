/*
 * Holds a response with no fields, built through a nested Builder that the companion invoke and
 * copy both fill by running a caller block and then calling build. Because nothing is stored,
 * every instance prints the same text and equals any other instance of this class.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The empty answer to a callback failure.
 */
public class SendDurableExecutionCallbackFailureResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SendDurableExecutionCallbackFailureResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SendDurableExecutionCallbackFailureResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        // With no fields, every instance shares one hash, as equals treats all instances as equal.
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SendDurableExecutionCallbackFailureResponse

        return true
    }

    /**
     * The copy constructor reads nothing from the source, so copy returns a new instance equal to
     * this one whatever the block does.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SendDurableExecutionCallbackFailureResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SendDurableExecutionCallbackFailureResponse) : this()

        @PublishedApi
        internal fun build(): SendDurableExecutionCallbackFailureResponse = SendDurableExecutionCallbackFailureResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
