/*
 * Pairs an optional Int executionTimeout with an optional EventInput in an immutable value made
 * only by its Builder. input can be set directly or by a block passed to input. equals, hashCode
 * and toString all use the two fields in the same order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of an execution that started.
 */
public class ExecutionStartedDetails private constructor(builder: Builder) {
    public val executionTimeout: Int? = builder.executionTimeout
    public val input: EventInput? = builder.input

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ExecutionStartedDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ExecutionStartedDetails(")
        append("executionTimeout=$executionTimeout,")
        append("input=$input")
        append(")")
    }

    /**
     * Combines the two hashes as 31 * timeout + input. With executionTimeout 5 and no input, the
     * result is 31 * 5 + 0 = 155, since an Int hashes to itself.
     */
    override fun hashCode(): Int {
        var result = executionTimeout?.hashCode() ?: 0
        result = 31 * result + (input?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ExecutionStartedDetails

        if (executionTimeout != other.executionTimeout) return false
        if (input != other.input) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ExecutionStartedDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var executionTimeout: Int? = null
        public var input: EventInput? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ExecutionStartedDetails) : this() {
            this.executionTimeout = x.executionTimeout
            this.input = x.input
        }

        @PublishedApi
        internal fun build(): ExecutionStartedDetails = ExecutionStartedDetails(this)

        // Builds a new EventInput from the block and overwrites input; it does not merge with an
        // input already set.
        public fun input(block: EventInput.Builder.() -> kotlin.Unit) {
            this.input = EventInput.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
