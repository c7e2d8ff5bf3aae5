/*
 * Holds executionTimeout, kmsKeyArn and retentionPeriodInDays as an immutable value, each
 * optional. Callers fill a Builder through the companion invoke, or through copy after the Builder
 * is seeded from an existing instance. build then passes the Builder to the private constructor.
 * equals and hashCode go by all three fields in declaration order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The durable execution configuration of a function.
 */
public class DurableConfig private constructor(builder: Builder) {
    public val executionTimeout: Int? = builder.executionTimeout
    public val kmsKeyArn: String? = builder.kmsKeyArn
    public val retentionPeriodInDays: Int? = builder.retentionPeriodInDays

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DurableConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DurableConfig(")
        append("executionTimeout=$executionTimeout,")
        append("kmsKeyArn=$kmsKeyArn,")
        append("retentionPeriodInDays=$retentionPeriodInDays")
        append(")")
    }

    override fun hashCode(): Int {
        var result = executionTimeout?.hashCode() ?: 0
        result = 31 * result + (kmsKeyArn?.hashCode() ?: 0)
        // With executionTimeout = 900 and the rest null, the hash is 900, then 31 * 900 = 27900,
        // then 31 * 27900 = 864900.
        result = 31 * result + (retentionPeriodInDays?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DurableConfig

        if (executionTimeout != other.executionTimeout) return false
        if (kmsKeyArn != other.kmsKeyArn) return false
        if (retentionPeriodInDays != other.retentionPeriodInDays) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DurableConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // build passes these values through as set, with no range enforced here, and each may stay
        // null.
        public var executionTimeout: Int? = null
        public var kmsKeyArn: String? = null
        public var retentionPeriodInDays: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DurableConfig) : this() {
            this.executionTimeout = x.executionTimeout
            this.kmsKeyArn = x.kmsKeyArn
            this.retentionPeriodInDays = x.retentionPeriodInDays
        }

        @PublishedApi
        internal fun build(): DurableConfig = DurableConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
