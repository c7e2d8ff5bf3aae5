package aws.sdk.kotlin.services.lambda.model

/**
 * An instruction set architecture of a function.
 */
public sealed class Architecture {
    public abstract val value: kotlin.String

    public object X8664 : Architecture() {
        override val value: kotlin.String = "x86_64"
        override fun toString(): kotlin.String = "X8664"
    }

    public data class SdkUnknown(override val value: kotlin.String) : Architecture() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<Architecture> by lazy {
            listOf(
                X8664,
            )
        }

        /**
         * Exact, case-sensitive match; any other string becomes SdkUnknown. This function never throws.
         */
        public fun fromValue(value: kotlin.String): Architecture = when (value) {
            "x86_64" -> X8664
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the known objects and never includes SdkUnknown.
         */
        public fun values(): List<Architecture> = values
    }
}
