/*
 * Holds an optional TenantIsolationMode for a function as an immutable value, built through its
 * Builder using invoke for a new value or copy to change an existing one.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The tenancy configuration of a function.
 */
public class TenancyConfig private constructor(builder: Builder) {
    public val tenantIsolationMode: TenantIsolationMode? = builder.tenantIsolationMode

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TenancyConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TenancyConfig(")
        append("tenantIsolationMode=$tenantIsolationMode")
        append(")")
    }

    override fun hashCode(): Int {
        // An unset mode hashes to 0.
        var result = tenantIsolationMode?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TenancyConfig

        // PerTenant is a single object, so it matches itself. SdkUnknown is a data class, so
        // SdkUnknown("X") equals another SdkUnknown("X"). SdkUnknown never equals PerTenant, not
        // even SdkUnknown("PER_TENANT"), because the classes differ.
        if (tenantIsolationMode != other.tenantIsolationMode) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): TenancyConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var tenantIsolationMode: TenantIsolationMode? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TenancyConfig) : this() {
            // The copy shares the same mode object. Both PerTenant and SdkUnknown hold only a val,
            // so this sharing has no side effects.
            this.tenantIsolationMode = x.tenantIsolationMode
        }

        @PublishedApi
        internal fun build(): TenancyConfig = TenancyConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
