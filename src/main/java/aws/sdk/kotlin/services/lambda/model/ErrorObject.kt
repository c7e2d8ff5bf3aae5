/*
 * Describes an error through four optional fields: data, message, type and a list of stack trace
 * lines. All four feed toString, hashCode and equals in the same declaration order. A new field
 * therefore has to be added to the builder, its copy constructor and all three methods, so that
 * equal instances keep hashing equally.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An error: its type, message, data and stack trace.
 */
public class ErrorObject private constructor(builder: Builder) {
    public val errorData: String? = builder.errorData
    public val errorMessage: String? = builder.errorMessage
    public val errorType: String? = builder.errorType
    public val stackTrace: List<String>? = builder.stackTrace

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ErrorObject = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ErrorObject(")
        append("errorData=$errorData,")
        append("errorMessage=$errorMessage,")
        append("errorType=$errorType,")
        append("stackTrace=$stackTrace")
        append(")")
    }

    override fun hashCode(): Int {
        var result = errorData?.hashCode() ?: 0
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (errorType?.hashCode() ?: 0)
        // An empty list hashes to 1, not 0, so an empty stack trace and a null one give different
        // hashes.
        result = 31 * result + (stackTrace?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ErrorObject

        if (errorData != other.errorData) return false
        if (errorMessage != other.errorMessage) return false
        if (errorType != other.errorType) return false
        // List equality is element by element in order, so the same lines in a different order
        // make the objects unequal, and an empty list differs from null.
        if (stackTrace != other.stackTrace) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ErrorObject = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var errorData: String? = null
        public var errorMessage: String? = null
        public var errorType: String? = null
        public var stackTrace: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ErrorObject) : this() {
            this.errorData = x.errorData
            this.errorMessage = x.errorMessage
            this.errorType = x.errorType
            this.stackTrace = x.stackTrace
        }

        @PublishedApi
        internal fun build(): ErrorObject = ErrorObject(this)

        // Nothing is required, so the builder passes through unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
