/*
 * Models a Lambda client error with three nullable strings: ec2ErrorCode, message and type. It is
 * built only through its Builder: invoke or copy fills the builder, and build calls the private
 * constructor. The constructor passes the message to LambdaException and copies the other two
 * fields, and init marks the error metadata as Client. toString, hashCode and equals each cover
 * all three fields, though in different orders.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class Ec2UnexpectedException private constructor(builder: Builder) : LambdaException(builder.message) {
    /**
     * Read from the builder at construction, and null when it was not set.
     */
    public val ec2ErrorCode: kotlin.String? = builder.ec2ErrorCode
    public val `type`: kotlin.String? = builder.`type`

    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Ec2UnexpectedException =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Ec2UnexpectedException(")
        // Output order is ec2ErrorCode, message, type, for example
        // Ec2UnexpectedException(ec2ErrorCode=null,message=m,type=null).
        append("ec2ErrorCode=$ec2ErrorCode,")
        append("message=${message},")
        append("type=${`type`}")
        append(")")
    }

    override fun hashCode(): Int {
        // Null fields add 0, so an instance with no fields set hashes to 0.
        var result = message?.hashCode() ?: 0
        // The hash mixes in message first, then ec2ErrorCode, then type. Example: a null message,
        // ec2ErrorCode "a" (97) and a null type give (0 * 31 + 97) * 31 + 0 = 3007.
        result = 31 * result + (ec2ErrorCode?.hashCode() ?: 0)
        result = 31 * result + (`type`?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Ec2UnexpectedException

        // Equality looks only at the fields, not at cause, stack trace or error metadata.
        if (message != other.message) return false
        if (ec2ErrorCode != other.ec2ErrorCode) return false
        if (`type` != other.`type`) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): Ec2UnexpectedException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var ec2ErrorCode: kotlin.String? = null
        public var message: kotlin.String? = null
        public var `type`: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Ec2UnexpectedException) : this() {
            // All three fields are copied, so copy keeps whatever the block leaves alone.
            this.ec2ErrorCode = x.ec2ErrorCode
            this.message = x.message
            this.`type` = x.`type`
        }

        @PublishedApi
        internal fun build(): Ec2UnexpectedException = Ec2UnexpectedException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
