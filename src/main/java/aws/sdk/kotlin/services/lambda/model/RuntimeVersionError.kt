/*
 * Carries an optional error code and message as a fixed value built through its Builder, and
 * RuntimeVersionConfig's builder creates it through the companion invoke. It extends nothing, so
 * message here is a plain property and not a Throwable message, and unlike the exception classes
 * nothing here sets error-type metadata.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An error that resolving a runtime version ran into.
 */
public class RuntimeVersionError private constructor(builder: Builder) {
    public val errorCode: String? = builder.errorCode
    public val message: String? = builder.message

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RuntimeVersionError = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RuntimeVersionError(")
        append("errorCode=$errorCode,")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        // errorCode's hash is multiplied by 31 before the message's hash is added, so swapping the
        // two strings between the fields generally changes the hash.
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RuntimeVersionError

        if (errorCode != other.errorCode) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Fields the block leaves alone keep this instance's values, so to clear one the block must
     * assign null explicitly.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RuntimeVersionError = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var errorCode: String? = null
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RuntimeVersionError) : this() {
            this.errorCode = x.errorCode
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): RuntimeVersionError = RuntimeVersionError(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
