/*
 * Wraps one optional Int that is read from a Builder when the private constructor runs. The
 * Builder is filled either by the companion invoke or by copy. Equality, hashing and toString
 * depend on that one field alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The concurrency that a function response carries.
 */
public class Concurrency private constructor(builder: Builder) {
    /**
     * Null means no value was given and stays distinct from 0; nothing here checks the range.
     */
    public val reservedConcurrentExecutions: Int? = builder.reservedConcurrentExecutions

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Concurrency = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Concurrency(")
        append("reservedConcurrentExecutions=$reservedConcurrentExecutions")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash is the value itself, so 5 hashes to 5, while null and 0 both hash to 0. Equals
        // still tells null and 0 apart, and that is allowed because equal hashes need not mean
        // equal objects.
        var result = reservedConcurrentExecutions ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Concurrency

        if (reservedConcurrentExecutions != other.reservedConcurrentExecutions) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Concurrency = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var reservedConcurrentExecutions: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Concurrency) : this() {
            // Int? is copied by value, so later changes to the builder never reach the source
            // instance.
            this.reservedConcurrentExecutions = x.reservedConcurrentExecutions
        }

        @PublishedApi
        internal fun build(): Concurrency = Concurrency(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
