/*
 * Wraps an optional wait length in seconds as an immutable value. The companion invoke and copy
 * both configure a Builder and pass it to build. The object reads the builder's field once, so
 * later changes to the builder don't reach objects already built.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Options for a wait operation.
 */
public class WaitOptions private constructor(builder: Builder) {
    /**
     * The time to wait, in seconds.
     */
    public val waitSeconds: kotlin.Int? = builder.waitSeconds

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): WaitOptions = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("WaitOptions(")
        append("waitSeconds=$waitSeconds")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null and 0 both hash to 0, which is allowed because equals still tells them apart.
        var result = waitSeconds ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WaitOptions

        if (waitSeconds != other.waitSeconds) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): WaitOptions = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The time to wait, in seconds.
         */
        public var waitSeconds: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        // The public inline copy can call this internal constructor only because it is marked
        // @PublishedApi.
        @PublishedApi
        internal constructor(x: WaitOptions) : this() {
            this.waitSeconds = x.waitSeconds
        }

        @PublishedApi
        internal fun build(): WaitOptions = WaitOptions(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
