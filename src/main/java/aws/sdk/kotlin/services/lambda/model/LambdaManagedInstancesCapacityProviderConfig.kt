/*
 * Holds a capacity provider ARN, a memory-to-vCPU ratio and a per-environment concurrency cap as a
 * value that cannot change once built. The companion invoke and copy both fill a Builder and call
 * build, which passes the builder to the private constructor; each field is read from it exactly
 * once. toString, hashCode and equals all walk the same three fields in the same order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The managed-instances capacity provider a function runs on, and how each execution environment uses it.
 */
public class LambdaManagedInstancesCapacityProviderConfig private constructor(builder: Builder) {
    public val capacityProviderArn: String? = builder.capacityProviderArn
    public val executionEnvironmentMemoryGiBPerVCpu: Double? = builder.executionEnvironmentMemoryGiBPerVCpu
    /**
     * No range check is made here. Null means unset and stays distinct from 0 under equals.
     */
    public val perExecutionEnvironmentMaxConcurrency: Int? = builder.perExecutionEnvironmentMaxConcurrency

    public companion object {
        /**
         * Lets callers write LambdaManagedInstancesCapacityProviderConfig {
         * perExecutionEnvironmentMaxConcurrency = 4 }. Any field the block leaves alone stays
         * null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LambdaManagedInstancesCapacityProviderConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("LambdaManagedInstancesCapacityProviderConfig(")
        append("capacityProviderArn=$capacityProviderArn,")
        append("executionEnvironmentMemoryGiBPerVCpu=$executionEnvironmentMemoryGiBPerVCpu,")
        append("perExecutionEnvironmentMaxConcurrency=$perExecutionEnvironmentMaxConcurrency")
        append(")")
    }

    /**
     * Each null field adds 0. An unset concurrency and a concurrency of 0 therefore add the same
     * amount here, even though equals tells them apart.
     */
    override fun hashCode(): Int {
        var result = capacityProviderArn?.hashCode() ?: 0
        result = 31 * result + (executionEnvironmentMemoryGiBPerVCpu?.hashCode() ?: 0)
        result = 31 * result + (perExecutionEnvironmentMaxConcurrency?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes rather than using an is check means only this exact type can be equal
        // to it.
        if (other == null || this::class != other::class) return false

        other as LambdaManagedInstancesCapacityProviderConfig

        if (capacityProviderArn != other.capacityProviderArn) return false
        if (executionEnvironmentMemoryGiBPerVCpu != other.executionEnvironmentMemoryGiBPerVCpu) return false
        if (perExecutionEnvironmentMaxConcurrency != other.perExecutionEnvironmentMaxConcurrency) return false

        return true
    }

    /**
     * Builder(this) starts from this instance's three values, and block overrides only what it
     * assigns. The original stays as it was.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): LambdaManagedInstancesCapacityProviderConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var capacityProviderArn: String? = null
        public var executionEnvironmentMemoryGiBPerVCpu: Double? = null
        public var perExecutionEnvironmentMaxConcurrency: Int? = null

        @PublishedApi
        internal constructor()

        // Every field has to be copied here, or copy would silently drop it.
        @PublishedApi
        internal constructor(x: LambdaManagedInstancesCapacityProviderConfig) : this() {
            this.capacityProviderArn = x.capacityProviderArn
            this.executionEnvironmentMemoryGiBPerVCpu = x.executionEnvironmentMemoryGiBPerVCpu
            this.perExecutionEnvironmentMaxConcurrency = x.perExecutionEnvironmentMaxConcurrency
        }

        @PublishedApi
        internal fun build(): LambdaManagedInstancesCapacityProviderConfig = LambdaManagedInstancesCapacityProviderConfig(this)

        // Hands back the same builder with no field changed.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
