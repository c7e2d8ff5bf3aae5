/*
 * Represents a Lambda client error with a nullable message and a nullable type, constructed only
 * from its nested Builder. The Builder's message is handed to the LambdaException constructor, and
 * type is kept as this class's own field. Instances come from the companion invoke or from copy,
 * and each path ends in build and the private constructor.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata

public class CodeArtifactUserFailedException private constructor(builder: Builder) :
        LambdaException(builder.message) {

    public val type: kotlin.String? = builder.type

    init {
        // The init block runs after the superclass is set up, so sdkErrorMetadata already exists
        // when the Client error type is written into its attributes.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ErrorType.Client
    }

    public companion object {
        public operator fun
                invoke(block: Builder.() -> kotlin.Unit): CodeArtifactUserFailedException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CodeArtifactUserFailedException(")
        append("message=${this@CodeArtifactUserFailedException.message},")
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
        // Requires the exact same runtime class, then compares message and type with ==, so two
        // nulls in the same field count as equal.
        if (other == null || this::class != other::class) return false

        other as CodeArtifactUserFailedException

        if (message != other.message) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Starts from a Builder holding this instance's message and type, applies the caller's changes
     * and returns a fresh exception. An empty block yields an equal but distinct object.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): CodeArtifactUserFailedException {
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

        @PublishedApi
        internal constructor(x: CodeArtifactUserFailedException) : this() {
            this.message = x.message
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): CodeArtifactUserFailedException = CodeArtifactUserFailedException(this)

        internal fun correctErrors(): Builder = this
    }
}
