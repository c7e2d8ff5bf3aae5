/*
 * Defines a client-side Lambda error with an optional message and an optional type, built through
 * the nested Builder. The message goes up to LambdaException at construction, while type stays on
 * this class. The companion invoke and copy both fill a Builder and call build, which runs the
 * private constructor and then the init block.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata

public class CodeArtifactUserDeletedException private constructor(builder: Builder) :
        LambdaException(builder.message) {

    public val type: kotlin.String? = builder.type

    init {
        // Runs on each construction, so every instance, whether made by invoke or copy, records
        // ErrorType.Client in its error metadata attributes.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ErrorType.Client
    }

    public companion object {
        public operator fun
                invoke(block: Builder.() -> kotlin.Unit): CodeArtifactUserDeletedException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CodeArtifactUserDeletedException(")
        append("message=${this@CodeArtifactUserDeletedException.message},")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Equality and hashing use only message and type. A null field adds 0, so two null fields
        // give 0, and message "a" with a null type gives 31 times the hash of "a".
        var result = message?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CodeArtifactUserDeletedException

        if (message != other.message) return false
        if (type != other.type) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): CodeArtifactUserDeletedException {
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
        internal constructor(x: CodeArtifactUserDeletedException) : this() {
            this.message = x.message
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): CodeArtifactUserDeletedException = CodeArtifactUserDeletedException(this)

        internal fun correctErrors(): Builder = this
    }
}
