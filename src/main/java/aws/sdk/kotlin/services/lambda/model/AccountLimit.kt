package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Account limits, as the account settings response carries them. No member is named by the code here.
 */
public class AccountLimit private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AccountLimit = Builder().apply(block).build()
    }

    override fun toString(): String = "AccountLimit()"

    // No member to mix in: every instance hashes alike, as an instance with all members null does elsewhere.
    override fun hashCode(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AccountLimit = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(@Suppress("UNUSED_PARAMETER") x: AccountLimit) : this()

        @PublishedApi
        internal fun build(): AccountLimit = AccountLimit(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
