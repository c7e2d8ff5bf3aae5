/*
 * Combines a variables map with an optional EnvironmentError, both nullable and both set through
 * the builder DSL. Equality and hashing cover both fields, so two responses differ if either their
 * maps or their nested errors differ.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The environment variables of a function, and the error that applying them ran into.
 */
public class EnvironmentResponse private constructor(builder: Builder) {
    public val error: EnvironmentError? = builder.error
    public val variables: Map<String, String>? = builder.variables

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EnvironmentResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EnvironmentResponse(")
        append("error=$error,")
        append("variables=$variables")
        append(")")
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (variables?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EnvironmentResponse

        // Delegates to EnvironmentError.equals, which compares error code and message, so two
        // distinct but equal error objects count as equal here.
        if (error != other.error) return false
        if (variables != other.variables) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EnvironmentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var error: EnvironmentError? = null
        public var variables: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EnvironmentResponse) : this() {
            this.error = x.error
            this.variables = x.variables
        }

        @PublishedApi
        internal fun build(): EnvironmentResponse = EnvironmentResponse(this)

        // Replaces error with a fresh EnvironmentError built only from this block, because the old
        // value is not passed in. Calling error { errorCode = "X" } and then error { message = "m"
        // } leaves errorCode null.
        public fun error(block: EnvironmentError.Builder.() -> kotlin.Unit) {
            this.error = EnvironmentError.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
