/*
 * Holds the result of a Lambda GetAccountSettings call: an optional account limit and an optional
 * account usage. Both are set through a DSL builder, because the constructor is private. Callers
 * use the companion invoke or copy, which fill a Builder and call build. The nested accountLimit
 * and accountUsage blocks build those values in place on the builder. Instances are read-only, and
 * equality, hashing and toString cover both fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetAccountSettingsResponse private constructor(builder: Builder) {
    public val accountLimit: AccountLimit? = builder.accountLimit

    public val accountUsage: AccountUsage? = builder.accountUsage

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetAccountSettingsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAccountSettingsResponse(")
        append("accountLimit=$accountLimit,")
        append("accountUsage=$accountUsage")
        append(")")
    }

    override fun hashCode(): Int {
        var result = accountLimit.hashCode()
        // A null field contributes 0, so a response with only accountUsage set hashes to exactly
        // that value's hash, since 31*0 plus the usage hash equals the usage hash.
        result = 31 * result + (accountUsage.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetAccountSettingsResponse

        if (accountLimit != other.accountLimit) return false
        if (accountUsage != other.accountUsage) return false

        return true
    }

    /**
     * The builder starts from this response's values, so the block only overrides what it sets,
     * and an empty block yields an equal but separate object.
     */
    public fun copy(block: Builder.() -> Unit = {}): GetAccountSettingsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var accountLimit: AccountLimit? = null

        public var accountUsage: AccountUsage? = null

        @PublishedApi
        internal fun build(): GetAccountSettingsResponse = GetAccountSettingsResponse(this)

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetAccountSettingsResponse) : this() {
            this.accountLimit = x.accountLimit
            this.accountUsage = x.accountUsage
        }

        /**
         * Builds [accountLimit] in place from the given DSL block.
         */
        public fun accountLimit(block: AccountLimit.Builder.() -> Unit) {
            // Replaces any earlier accountLimit entirely with a newly built one rather than
            // merging into the old value.
            this.accountLimit = AccountLimit.invoke(block)
        }

        /**
         * Builds [accountUsage] in place from the given DSL block.
         */
        public fun accountUsage(block: AccountUsage.Builder.() -> Unit) {
            this.accountUsage = AccountUsage.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
