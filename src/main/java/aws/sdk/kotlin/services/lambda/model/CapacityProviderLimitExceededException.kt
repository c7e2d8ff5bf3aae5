/*
 * Defines an immutable Lambda exception that carries an optional message and type, and marks every
 * instance as a client-side error in its SDK error metadata. Instances are built only through
 * Builder. The companion invoke or copy fills a Builder with a DSL block, and build passes it to
 * the private constructor, which reads both fields once. Equality, hashing and toString all use
 * exactly message and type.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata

import kotlin.PublishedApi

public class CapacityProviderLimitExceededException private constructor(builder: Builder) : LambdaException(builder.message) {

    public val type: kotlin.String? = builder.type

    /**
     * Runs on every construction, copies included, so callers reading sdkErrorMetadata always see
     * ErrorType.Client.
     */
    init {
        // Errors of this kind are caused by the caller
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Client
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CapacityProviderLimitExceededException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CapacityProviderLimitExceededException(")
        append("message=$message,")
        append("type=$type")
        append(")")
    }

    /**
     * Computes 31 * hash(message) + hash(type), with a null field counting as 0, so instances that
     * are equal under equals also hash alike.
     */
    override fun hashCode(): kotlin.Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CapacityProviderLimitExceededException

        if (message != other.message) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Copy this instance and call [block] on the [aws.sdk.kotlin.services.lambda.model.CapacityProviderLimitExceededException.Builder] instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CapacityProviderLimitExceededException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        public var type: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CapacityProviderLimitExceededException) : this() {
            this.message = x.message
            this.type = x.type
        }
        @PublishedApi
        internal fun build(): CapacityProviderLimitExceededException = CapacityProviderLimitExceededException(this)

        // Returns the builder unchanged because neither field is required.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
