/*
 * Maps the string form of a predefined capacity provider metric to a typed value. fromValue
 * returns the one known object only for its exact string. Any other string, empty included, is
 * wrapped in SdkUnknown and keeps its text in value.
 */
package aws.sdk.kotlin.services.lambda.model

public sealed class CapacityProviderPredefinedMetricType {
    public abstract val value: kotlin.String

    public object LambdaCapacityProviderAverageCpuUtilization : CapacityProviderPredefinedMetricType() {
        override val value: kotlin.String = "LambdaCapacityProviderAverageCPUUtilization"
        /**
         * Spells CPU differently from value, so send value over the wire, not toString.
         */
        override fun toString(): kotlin.String = "LambdaCapacityProviderAverageCpuUtilization"
    }

    public data class SdkUnknown(override val value: kotlin.String) : CapacityProviderPredefinedMetricType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: kotlin.String): CapacityProviderPredefinedMetricType = when (value) {
                "LambdaCapacityProviderAverageCPUUtilization" -> LambdaCapacityProviderAverageCpuUtilization
                else -> SdkUnknown(value)
            }

        private val values: List<CapacityProviderPredefinedMetricType> by lazy {
            listOf(
                LambdaCapacityProviderAverageCpuUtilization,
            )
        }
        /**
         * Lists only the known objects and never includes SdkUnknown.
         */
        public fun values(): List<CapacityProviderPredefinedMetricType> = values
    }
}
