/*
 * Pairs a function ARN with a state as an immutable list entry, built through its Builder by the
 * companion invoke or by copy. equals compares both fields, with state compared through State's
 * own equals. hashCode is 31 times the ARN hash plus the state hash, with null counting as 0.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A function version that uses a capacity provider.
 */
public class FunctionVersionsByCapacityProviderListItem private constructor(builder: Builder) {
    public val functionArn: String? = builder.functionArn
    public val state: State? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): FunctionVersionsByCapacityProviderListItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FunctionVersionsByCapacityProviderListItem(")
        append("functionArn=$functionArn,")
        append("state=$state")
        append(")")
    }

    override fun hashCode(): Int {
        // With a null ARN the hash is the state's hash alone; with a null state it is 31 times the
        // ARN's hash.
        var result = functionArn?.hashCode() ?: 0
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FunctionVersionsByCapacityProviderListItem

        if (functionArn != other.functionArn) return false
        if (state != other.state) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): FunctionVersionsByCapacityProviderListItem = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionArn: String? = null
        public var state: State? = null

        @PublishedApi
        internal constructor()

        // Seeds a builder for copy; @PublishedApi lets the public inline copy call it.
        @PublishedApi
        internal constructor(x: FunctionVersionsByCapacityProviderListItem) : this() {
            this.functionArn = x.functionArn
            this.state = x.state
        }

        @PublishedApi
        internal fun build(): FunctionVersionsByCapacityProviderListItem = FunctionVersionsByCapacityProviderListItem(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
