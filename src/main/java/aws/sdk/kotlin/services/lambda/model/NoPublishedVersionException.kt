/*
 * Describes a client error as an exception carrying a message and a type string, produced only
 * through Builder. A fresh builder (invoke) or one seeded from an instance (copy) runs the
 * caller's block, and build hands it to the private constructor. That constructor passes the
 * message up to LambdaException, and init marks the metadata as Client. Equality and hashing
 * depend on message and type only.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class NoPublishedVersionException private constructor(builder: Builder) : LambdaException(builder.message) {
    public val `type`: kotlin.String? = builder.`type`

    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        /**
         * Inline, so the block is inlined at the call site; it runs on a new builder before build.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): NoPublishedVersionException =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("NoPublishedVersionException(")
        append("message=${message},")
        append("type=${`type`}")
        append(")")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (`type`?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NoPublishedVersionException

        // Only message and type decide equality; sdkErrorMetadata is not compared.
        if (message != other.message) return false
        if (`type` != other.`type`) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): NoPublishedVersionException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var `type`: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: NoPublishedVersionException) : this() {
            // Seeds the builder with this instance's values, so copy changes only what its block
            // sets.
            this.message = x.message
            this.`type` = x.`type`
        }

        @PublishedApi
        internal fun build(): NoPublishedVersionException = NoPublishedVersionException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
