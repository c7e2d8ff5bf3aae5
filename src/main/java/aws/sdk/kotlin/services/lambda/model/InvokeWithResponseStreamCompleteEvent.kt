/*
 * Records three optional strings as an immutable value built through a Builder; it is the value
 * wrapped by the InvokeComplete case of InvokeWithResponseStreamResponseEvent. All three fields
 * take part in equality, hashing and the string form, in declaration order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InvokeWithResponseStreamCompleteEvent private constructor(builder: Builder) {
    public val errorCode: String? = builder.errorCode
    public val errorDetails: String? = builder.errorDetails
    public val logResult: String? = builder.logResult

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InvokeWithResponseStreamCompleteEvent = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InvokeWithResponseStreamCompleteEvent(")
        append("errorCode=$errorCode,")
        append("errorDetails=$errorDetails,")
        append("logResult=$logResult")
        append(")")
    }

    /**
     * Example: with errorCode, errorDetails and logResult all null the result is 0. Only non-null
     * strings shift the result, and each step multiplies the running value by 31 first.
     */
    override fun hashCode(): Int {
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (errorDetails?.hashCode() ?: 0)
        result = 31 * result + (logResult?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InvokeWithResponseStreamCompleteEvent

        if (errorCode != other.errorCode) return false
        if (errorDetails != other.errorDetails) return false
        if (logResult != other.logResult) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InvokeWithResponseStreamCompleteEvent = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var errorCode: String? = null
        public var errorDetails: String? = null
        public var logResult: String? = null

        @PublishedApi
        internal constructor()

        // Copies the three strings as they are; strings are immutable, so sharing them between the
        // copy and its source affects neither.
        @PublishedApi
        internal constructor(x: InvokeWithResponseStreamCompleteEvent) : this() {
            this.errorCode = x.errorCode
            this.errorDetails = x.errorDetails
            this.logResult = x.logResult
        }

        @PublishedApi
        internal fun build(): InvokeWithResponseStreamCompleteEvent = InvokeWithResponseStreamCompleteEvent(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
