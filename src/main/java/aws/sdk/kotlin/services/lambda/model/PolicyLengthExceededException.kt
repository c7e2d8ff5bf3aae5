/*
 * Defines a Lambda service error for a permissions policy that is too large, carrying a message
 * and an optional type string. The companion's invoke runs the caller's block on a fresh Builder
 * and then calls build, which hands the builder to the private constructor. copy seeds a Builder
 * from an existing instance, so the block overrides only the fields it sets. Equality, hashing and
 * toString use only message and type.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The permissions policy for the resource is too large.
 */
class PolicyLengthExceededException : LambdaException {
    val type: String?

    private constructor(builder: Builder) : super(builder.message) {
        type = builder.type
        // Every instance is tagged as a client-side fault in its error metadata at construction,
        // whatever the builder held.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): PolicyLengthExceededException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PolicyLengthExceededException(")
        append("message=$message,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        // Combines the two fields with multiplier 31, and a null field counts as 0, so an instance
        // with both fields null hashes to 0.
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals this one even when
        // its fields match.
        if (other == null || this::class != other::class) return false

        other as PolicyLengthExceededException

        if (message != other.message) return false
        if (type != other.type) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): PolicyLengthExceededException = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var message: String? = null
        var type: String? = null

        /**
         * Construct a [PolicyLengthExceededException] from this builder
         */
        @PublishedApi
        internal fun build(): PolicyLengthExceededException = PolicyLengthExceededException(this)

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PolicyLengthExceededException) : this() {
            this.message = x.message
            this.type = x.type
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
