/*
 * Represents a Lambda client-side error that carries an optional message and type. It is created
 * only through its DSL builder, because the constructor is private. The companion invoke and copy
 * both fill a Builder and then call build, which passes the builder to the constructor. The
 * constructor hands the message to LambdaException and copies the type. The init block then tags
 * every instance as a client error in its error metadata. Equality and hashing cover only message
 * and type.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class FunctionVersionsPerCapacityProviderLimitExceededException private constructor(builder: Builder) : LambdaException(builder.message) {
    public val type: String? = builder.type

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): FunctionVersionsPerCapacityProviderLimitExceededException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FunctionVersionsPerCapacityProviderLimitExceededException(")
        append("message=$message,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // A null message or type hashes to 0 through Kotlin's nullable hashCode, so with both null
        // the result is 31*0+0 = 0.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass never equals this one, even when
        // the fields match.
        if (other == null || this::class != other::class) return false

        other as FunctionVersionsPerCapacityProviderLimitExceededException

        if (message != other.message) return false
        if (type != other.type) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): FunctionVersionsPerCapacityProviderLimitExceededException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: String? = null

        public var type: String? = null

        @PublishedApi
        internal fun build(): FunctionVersionsPerCapacityProviderLimitExceededException = FunctionVersionsPerCapacityProviderLimitExceededException(this)

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: FunctionVersionsPerCapacityProviderLimitExceededException) : this() {
            this.message = x.message
            this.type = x.type
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }

    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }
}
