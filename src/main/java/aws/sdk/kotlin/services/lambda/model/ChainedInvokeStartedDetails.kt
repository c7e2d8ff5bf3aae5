/*
 * Holds five optional values describing a started chained invoke, each read once from a Builder
 * while the private constructor runs. Instances come from the companion invoke, which applies a
 * block to a fresh Builder and builds it, or from copy, which first seeds a Builder from an
 * existing instance. Either way the fields are read-only vals afterwards. Equality, hashing and
 * toString all walk the same five fields in the same order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details of a chained invoke that started.
 */
public class ChainedInvokeStartedDetails private constructor(builder: Builder) {
    public val durableExecutionArn: String? = builder.durableExecutionArn
    public val executedVersion: String? = builder.executedVersion
    public val functionName: String? = builder.functionName
    public val input: EventInput? = builder.input
    public val tenantId: String? = builder.tenantId

    public companion object {
        /**
         * Every Builder field starts at null, so a block that sets only functionName yields an
         * instance whose other four fields are null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ChainedInvokeStartedDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ChainedInvokeStartedDetails(")
        append("durableExecutionArn=$durableExecutionArn,")
        append("executedVersion=$executedVersion,")
        append("functionName=$functionName,")
        append("input=$input,")
        append("tenantId=$tenantId")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field adds 0 before the next multiply by 31, so an instance with all five fields
        // null hashes to 0.
        var result = durableExecutionArn?.hashCode() ?: 0
        result = 31 * result + (executedVersion?.hashCode() ?: 0)
        result = 31 * result + (functionName?.hashCode() ?: 0)
        result = 31 * result + (input?.hashCode() ?: 0)
        result = 31 * result + (tenantId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChainedInvokeStartedDetails

        if (durableExecutionArn != other.durableExecutionArn) return false
        if (executedVersion != other.executedVersion) return false
        if (functionName != other.functionName) return false
        if (input != other.input) return false
        if (tenantId != other.tenantId) return false

        return true
    }

    /**
     * With the default empty block this builds an instance equal to the receiver; input is carried
     * over by reference, so both instances share one EventInput unless block reassigns it.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ChainedInvokeStartedDetails = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var durableExecutionArn: String? = null
        public var executedVersion: String? = null
        public var functionName: String? = null
        public var input: EventInput? = null
        public var tenantId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ChainedInvokeStartedDetails) : this() {
            this.durableExecutionArn = x.durableExecutionArn
            this.executedVersion = x.executedVersion
            this.functionName = x.functionName
            this.input = x.input
            this.tenantId = x.tenantId
        }

        @PublishedApi
        internal fun build(): ChainedInvokeStartedDetails = ChainedInvokeStartedDetails(this)

        public fun input(block: EventInput.Builder.() -> kotlin.Unit) {
            // Assigns a newly built EventInput, replacing any input set earlier instead of merging
            // into it.
            this.input = EventInput.invoke(block)
        }

        internal fun correctErrors(): Builder {
            // Returns this builder untouched; no field is checked or filled in.
            return this
        }
    }
}
