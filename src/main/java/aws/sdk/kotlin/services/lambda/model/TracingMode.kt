/*
 * Maps a tracing mode between its wire string and a typed value: fromValue turns "Active" into the
 * Active object, and any other string becomes SdkUnknown, which still returns that string through
 * value. values() lists only Active, building the list on its first call.
 */
package aws.sdk.kotlin.services.lambda.model

/**
 * The tracing mode of a function.
 */
public sealed class TracingMode {
    public abstract val value: kotlin.String

    public object Active : TracingMode() {
        override val value: kotlin.String = "Active"
        override fun toString(): kotlin.String = "Active"
    }

    public data class SdkUnknown(override val value: kotlin.String) : TracingMode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<TracingMode> by lazy {
            listOf(
                Active,
            )
        }

        /**
         * Exact, case-sensitive match; any other string becomes SdkUnknown. This function never throws.
         */
        public fun fromValue(value: kotlin.String): TracingMode = when (value) {
            "Active" -> Active
            else -> SdkUnknown(value)
        }

        public fun values(): List<TracingMode> = values
    }
}
