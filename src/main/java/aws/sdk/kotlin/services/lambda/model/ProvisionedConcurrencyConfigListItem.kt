/*
 * Holds one provisioned concurrency config entry as an immutable value of seven optional fields:
 * three Int execution counts, the functionArn string, a lastModified timestamp kept as an unparsed
 * String, a status and a status reason. It is built by running a block on a Builder, either empty
 * through the companion invoke or seeded from an instance through copy. build reads each field
 * once into a val, and nothing is validated, so any field may be null.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One provisioned concurrency config of a function version or alias.
 */
public class ProvisionedConcurrencyConfigListItem private constructor(builder: Builder) {
    /**
     * The three counts are independent Int? fields, and nothing here keeps available or allocated
     * at or below requested, or any of them non-negative.
     */
    public val allocatedProvisionedConcurrentExecutions: Int? = builder.allocatedProvisionedConcurrentExecutions
    public val availableProvisionedConcurrentExecutions: Int? = builder.availableProvisionedConcurrentExecutions
    public val functionArn: String? = builder.functionArn
    /**
     * lastModified stays a String, so comparing or sorting entries by it is a text comparison, not
     * a time comparison.
     */
    public val lastModified: String? = builder.lastModified
    public val requestedProvisionedConcurrentExecutions: Int? = builder.requestedProvisionedConcurrentExecutions
    /**
     * ProvisionedConcurrencyStatusEnum.fromValue always yields SdkUnknown, so status, when
     * present, holds SdkUnknown with the raw text and is compared by that text.
     */
    public val status: ProvisionedConcurrencyStatusEnum? = builder.status
    public val statusReason: String? = builder.statusReason

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ProvisionedConcurrencyConfigListItem = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ProvisionedConcurrencyConfigListItem(")
        append("allocatedProvisionedConcurrentExecutions=$allocatedProvisionedConcurrentExecutions,")
        append("availableProvisionedConcurrentExecutions=$availableProvisionedConcurrentExecutions,")
        append("functionArn=$functionArn,")
        append("lastModified=$lastModified,")
        append("requestedProvisionedConcurrentExecutions=$requestedProvisionedConcurrentExecutions,")
        append("status=$status,")
        append("statusReason=$statusReason")
        append(")")
    }

    override fun hashCode(): Int {
        // An Int's hash is its own value, and overflow wraps. With only
        // allocatedProvisionedConcurrentExecutions = 5 set, the six later steps give 5 * 31^6 =
        // 4437518405, which wraps to 142551109.
        var result = allocatedProvisionedConcurrentExecutions?.hashCode() ?: 0
        result = 31 * result + (availableProvisionedConcurrentExecutions?.hashCode() ?: 0)
        result = 31 * result + (functionArn?.hashCode() ?: 0)
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        result = 31 * result + (requestedProvisionedConcurrentExecutions?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusReason?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ProvisionedConcurrencyConfigListItem

        // Null and 0 differ here: an unset count is not equal to a count of 0, although both add 0
        // to the hash.
        if (allocatedProvisionedConcurrentExecutions != other.allocatedProvisionedConcurrentExecutions) return false
        if (availableProvisionedConcurrentExecutions != other.availableProvisionedConcurrentExecutions) return false
        if (functionArn != other.functionArn) return false
        if (lastModified != other.lastModified) return false
        if (requestedProvisionedConcurrentExecutions != other.requestedProvisionedConcurrentExecutions) return false
        if (status != other.status) return false
        if (statusReason != other.statusReason) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ProvisionedConcurrencyConfigListItem = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var allocatedProvisionedConcurrentExecutions: Int? = null
        public var availableProvisionedConcurrentExecutions: Int? = null
        public var functionArn: String? = null
        public var lastModified: String? = null
        public var requestedProvisionedConcurrentExecutions: Int? = null
        public var status: ProvisionedConcurrencyStatusEnum? = null
        public var statusReason: String? = null

        @PublishedApi
        internal constructor()

        // Copies all seven fields by reference, and copy depends on this staying in step with the
        // class's fields.
        @PublishedApi
        internal constructor(x: ProvisionedConcurrencyConfigListItem) : this() {
            this.allocatedProvisionedConcurrentExecutions = x.allocatedProvisionedConcurrentExecutions
            this.availableProvisionedConcurrentExecutions = x.availableProvisionedConcurrentExecutions
            this.functionArn = x.functionArn
            this.lastModified = x.lastModified
            this.requestedProvisionedConcurrentExecutions = x.requestedProvisionedConcurrentExecutions
            this.status = x.status
            this.statusReason = x.statusReason
        }

        @PublishedApi
        internal fun build(): ProvisionedConcurrencyConfigListItem = ProvisionedConcurrencyConfigListItem(this)

        // Returns the builder unchanged; build does not call it.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
