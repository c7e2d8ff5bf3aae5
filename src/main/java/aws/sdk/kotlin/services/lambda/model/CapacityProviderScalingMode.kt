/*
 * Maps the service's scaling-mode strings onto two singletons, plus a wrapper that keeps any other
 * string. fromValue picks the object by exact, case-sensitive match, and values lists only the
 * known modes.
 */
package aws.sdk.kotlin.services.lambda.model

/**
 * Enum for CapacityProviderScalingMode
 */
public sealed class CapacityProviderScalingMode {
    public abstract val value: kotlin.String

    public object Auto : CapacityProviderScalingMode() {
        override val value: kotlin.String
            get() = "Auto"
        override fun toString(): kotlin.String = value
    }

    public object Manual : CapacityProviderScalingMode() {
        override val value: kotlin.String
            get() = "Manual"
        override fun toString(): kotlin.String = value
    }

    /**
     * Holds any string fromValue does not recognize, so "auto" becomes SdkUnknown("auto") instead
     * of failing; as a data class, two such values with the same text are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : CapacityProviderScalingMode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: kotlin.String): CapacityProviderScalingMode = when (value) {
            "Auto" -> Auto
            "Manual" -> Manual
            else -> SdkUnknown(value)
        }

        public fun values(): List<CapacityProviderScalingMode> = values

        private val values: List<CapacityProviderScalingMode> by lazy {
            listOf(
                Auto,
                Manual,
            )
        }
    }
}
