/*
 * Holds an optional EventError in an immutable value made through its Builder. The error can be
 * assigned directly or built in place by the error block function. Equality and hash delegate to
 * that error.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of an execution that failed.
 */
public class ExecutionFailedDetails private constructor(builder: Builder) {
    public val error: EventError? = builder.error

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ExecutionFailedDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ExecutionFailedDetails(")
        append("error=$error")
        append(")")
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ExecutionFailedDetails

        if (error != other.error) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ExecutionFailedDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var error: EventError? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ExecutionFailedDetails) : this() {
            // Copies the reference, so copy keeps the same EventError instance unless the block
            // replaces it.
            this.error = x.error
        }

        @PublishedApi
        internal fun build(): ExecutionFailedDetails = ExecutionFailedDetails(this)

        // Replaces any error set earlier with the result of EventError.invoke(block), so within
        // one builder block the last assignment or call wins.
        public fun error(block: EventError.Builder.() -> kotlin.Unit) {
            this.error = EventError.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
