/*
 * Holds an immutable value with one optional error field, built only through the nested Builder.
 * The companion invoke and copy both run a caller block on a Builder, either fresh or seeded from
 * an existing instance, and then call build. build passes the builder to the private constructor,
 * which reads its field once. Equality, hashing and the text form all depend on that single field.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * Error details for a Lambda function execution that timed out.
 *
 * @param error
 * Details of the execution timeout error.
 */
public class ExecutionTimedOutDetails private constructor(builder: Builder) {
    public val error: EventError? = builder.error

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ExecutionTimedOutDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ExecutionTimedOutDetails(")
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

        other as ExecutionTimedOutDetails

        // Compares with EventError's own equals, so two instances whose errors are both null are
        // equal.
        if (error != other.error) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ExecutionTimedOutDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var error: EventError? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ExecutionTimedOutDetails) : this() {
            this.error = x.error
        }

        @PublishedApi
        internal fun build(): ExecutionTimedOutDetails = ExecutionTimedOutDetails(this)

        public fun error(block: EventError.Builder.() -> kotlin.Unit) {
            // Replaces any earlier value with a newly built EventError; the block configures a
            // fresh one rather than editing the previous error.
            this.error = EventError.invoke(block)
        }

        internal fun correctErrors(): Builder = apply {
        }
    }
}
