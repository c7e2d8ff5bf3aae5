package aws.sdk.kotlin.services.lambda.model

/**
 * Whether a SnapStart setting is applied to a function version.
 */
public sealed class SnapStartOptimizationStatus {
    public abstract val value: kotlin.String

    public data class SdkUnknown(override val value: kotlin.String) : SnapStartOptimizationStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * No value is named by the code here, so every string is kept as SdkUnknown. This function never throws.
         */
        public fun fromValue(value: kotlin.String): SnapStartOptimizationStatus = SdkUnknown(value)

        /**
         * Lists only the known objects and never includes SdkUnknown.
         */
        public fun values(): List<SnapStartOptimizationStatus> = emptyList()
    }
}
