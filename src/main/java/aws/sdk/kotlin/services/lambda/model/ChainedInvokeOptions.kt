/*
 * Holds a required function name and an optional tenant id, filled through a Builder and checked
 * when built. The private constructor rejects a null function name, so every instance, including
 * one made by copy, has it set.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Options of a chained invoke operation: the function to invoke and an optional tenant.
 */
public class ChainedInvokeOptions private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException with this message when the Builder's functionName is still
     * null, as in ChainedInvokeOptions { tenantId = "t" } or copy { functionName = null }.
     */
    public val functionName: String = requireNotNull(builder.functionName) { "A non-null value must be provided for functionName" }
    public val tenantId: String? = builder.tenantId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ChainedInvokeOptions = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ChainedInvokeOptions(")
        append("functionName=$functionName,")
        append("tenantId=$tenantId")
        append(")")
    }

    override fun hashCode(): Int {
        // Needs no null fallback because functionName is non-null, while a null tenantId still
        // counts as 0.
        var result = functionName.hashCode()
        result = 31 * result + (tenantId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChainedInvokeOptions

        if (functionName != other.functionName) return false
        if (tenantId != other.tenantId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ChainedInvokeOptions = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionName: String? = null
        public var tenantId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ChainedInvokeOptions) : this() {
            this.functionName = x.functionName
            this.tenantId = x.tenantId
        }

        @PublishedApi
        internal fun build(): ChainedInvokeOptions = ChainedInvokeOptions(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
