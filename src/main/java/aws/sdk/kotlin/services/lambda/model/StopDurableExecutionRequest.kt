/*
 * Carries the inputs for stopping a durable execution: a durableExecutionArn string and an
 * optional ErrorObject. It is built only through its Builder, using invoke for a fresh value or
 * copy to change fields of an existing one. Nothing here checks that durableExecutionArn is set,
 * so a request whose value is null can still be built.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Stops a durable execution, optionally with an error.
 */
public class StopDurableExecutionRequest private constructor(builder: Builder) {
    public val durableExecutionArn: String? = builder.durableExecutionArn
    public val error: ErrorObject? = builder.error

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StopDurableExecutionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StopDurableExecutionRequest(")
        append("durableExecutionArn=$durableExecutionArn,")
        append("error=$error")
        append(")")
    }

    override fun hashCode(): Int {
        var result = durableExecutionArn?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StopDurableExecutionRequest

        // Strings compare by content, so two requests built separately with the same
        // durableExecutionArn text and equal errors are equal.
        if (durableExecutionArn != other.durableExecutionArn) return false
        if (error != other.error) return false

        return true
    }

    /**
     * The copy shares the same ErrorObject as the source unless the block replaces it.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): StopDurableExecutionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var durableExecutionArn: String? = null
        public var error: ErrorObject? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: StopDurableExecutionRequest) : this() {
            this.durableExecutionArn = x.durableExecutionArn
            this.error = x.error
        }

        @PublishedApi
        internal fun build(): StopDurableExecutionRequest = StopDurableExecutionRequest(this)

        // Builds the ErrorObject through its own invoke and replaces any error set earlier;
        // assigning the error property directly works as well.
        public fun error(block: ErrorObject.Builder.() -> kotlin.Unit) {
            this.error = ErrorObject.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
