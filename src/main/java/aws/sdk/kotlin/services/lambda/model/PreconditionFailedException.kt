/*
 * Defines a Lambda service error raised when a supplied RevisionId is not the latest one, holding
 * a message and an optional type string. Instances come only from the Builder: the companion's
 * invoke applies a block to an empty builder, and copy applies it to a builder pre-filled from an
 * existing error. The private constructor takes type from the builder, passes message to the base
 * exception, and marks the error as a client fault. equals, hashCode and toString depend only on
 * message and type.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The RevisionId provided does not match the latest RevisionId for the Lambda function or alias.
 */
class PreconditionFailedException : LambdaException {
    val type: String?

    private constructor(builder: Builder) : super(builder.message) {
        type = builder.type
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): PreconditionFailedException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PreconditionFailedException(")
        append("message=$message,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        // With message "m" and a null type, the result is 31 times the hash of "m", plus 0.
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument or any other class returns false before the cast below runs.
        if (other == null || this::class != other::class) return false

        other as PreconditionFailedException

        if (message != other.message) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Calling copy without a block yields a new instance equal to this one.
     */
    inline fun copy(block: Builder.() -> Unit = {}): PreconditionFailedException = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var message: String? = null
        var type: String? = null

        /**
         * Construct a [PreconditionFailedException] from this builder
         */
        @PublishedApi
        internal fun build(): PreconditionFailedException = PreconditionFailedException(this)

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PreconditionFailedException) : this() {
            // Reads message back from the base exception, where the private constructor stored it.
            this.message = x.message
            this.type = x.type
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
