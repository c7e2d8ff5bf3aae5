/*
 * Models a Lambda client error that has an optional message and an optional type string, with
 * every instance created through the nested Builder. build passes the Builder to the private
 * constructor, which forwards the message to LambdaException and keeps type locally. The companion
 * invoke takes a configuration block, while copy first loads the current values into the Builder.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata

public class CodeArtifactUserPendingException private constructor(builder: Builder) :
        LambdaException(builder.message) {

    public val type: kotlin.String? = builder.type

    init {
        // Sets the error type to Client in the shared error metadata during every construction,
        // before the instance reaches the caller.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ErrorType.Client
    }

    public companion object {
        public operator fun
                invoke(block: Builder.() -> kotlin.Unit): CodeArtifactUserPendingException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CodeArtifactUserPendingException(")
        // The label-qualified this reads the message inherited from the exception base, which is
        // the value the Builder passed to LambdaException.
        append("message=${this@CodeArtifactUserPendingException.message},")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CodeArtifactUserPendingException

        if (message != other.message) return false
        if (type != other.type) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): CodeArtifactUserPendingException {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        public var type: kotlin.String? = null

        @PublishedApi
        internal constructor()

        /**
         * Loads message and type from an existing instance, so copy begins with its current values
         * and changes only what the block sets.
         */
        @PublishedApi
        internal constructor(x: CodeArtifactUserPendingException) : this() {
            this.message = x.message
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): CodeArtifactUserPendingException = CodeArtifactUserPendingException(this)

        internal fun correctErrors(): Builder = this
    }
}
