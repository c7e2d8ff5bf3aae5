/*
 * Immutable response carrying a single integer status, created through a Builder by the companion
 * invoke or by copy from an existing response. Equality, hash and string form depend only on that
 * status.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

@Deprecated(
    message = "No longer recommended for use. See AWS API documentation for more details.",
)
public class InvokeAsyncResponse private constructor(builder: Builder) {
    public val status: Int = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InvokeAsyncResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InvokeAsyncResponse(")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash is the status itself, so a response with status 202 hashes to 202.
        var result = status
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InvokeAsyncResponse

        if (status != other.status) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InvokeAsyncResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // Stays 0 when the build block never sets it, because the field is a non-null Int.
        public var status: Int = 0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InvokeAsyncResponse) : this() {
            // Carries the current status over so that copy starts from it and the block can
            // override it.
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): InvokeAsyncResponse = InvokeAsyncResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
