/*
 * Immutable request holding a function name and a byte stream of invocation arguments, built
 * through a mutable Builder either from scratch by the companion invoke or from an existing
 * request by copy. Both fields may be null, and the builder does not check them. toString,
 * hashCode and equals all cover exactly these two fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.content.ByteStream

@Deprecated(
    message = "No longer recommended for use. See AWS API documentation for more details.",
)
public class InvokeAsyncRequest private constructor(builder: Builder) {
    public val functionName: String? = builder.functionName
    public val invokeArgs: ByteStream? = builder.invokeArgs

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InvokeAsyncRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InvokeAsyncRequest(")
        append("functionName=$functionName,")
        append("invokeArgs=$invokeArgs")
        append(")")
    }

    override fun hashCode(): Int {
        var result = functionName?.hashCode() ?: 0
        // Standard 31-multiplier combination in which a null field contributes 0, so a request
        // with both fields null hashes to 0.
        result = 31 * result + (invokeArgs?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InvokeAsyncRequest

        if (functionName != other.functionName) return false
        if (invokeArgs != other.invokeArgs) return false

        return true
    }

    /**
     * Seeds a builder with this request's fields, so the block changes only what it sets and the
     * original request stays as it was.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InvokeAsyncRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionName: String? = null
        public var invokeArgs: ByteStream? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InvokeAsyncRequest) : this() {
            this.functionName = x.functionName
            this.invokeArgs = x.invokeArgs
        }

        @PublishedApi
        internal fun build(): InvokeAsyncRequest = InvokeAsyncRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
