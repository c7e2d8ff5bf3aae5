/*
 * Maps a tenant isolation mode between its wire string and a typed value: fromValue turns
 * "PER_TENANT" into PerTenant and keeps any other string in SdkUnknown. Reading value gives back
 * the exact string, so an unknown mode survives being read and sent again.
 */
package aws.sdk.kotlin.services.lambda.model

/**
 * How a function isolates its tenants.
 */
public sealed class TenantIsolationMode {
    public abstract val value: kotlin.String

    public object PerTenant : TenantIsolationMode() {
        override val value: kotlin.String = "PER_TENANT"
        override fun toString(): kotlin.String = "PerTenant"
    }

    public data class SdkUnknown(override val value: kotlin.String) : TenantIsolationMode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Built on the first call to values(). It holds only the named modes, so no SdkUnknown
         * ever appears in it.
         */
        private val values: List<TenantIsolationMode> by lazy {
            listOf(
                PerTenant,
            )
        }

        /**
         * Exact, case-sensitive match; any other string becomes SdkUnknown. This function never throws.
         */
        public fun fromValue(value: kotlin.String): TenantIsolationMode = when (value) {
            "PER_TENANT" -> PerTenant
            else -> SdkUnknown(value)
        }

        public fun values(): List<TenantIsolationMode> = values
    }
}
