package aws.sdk.kotlin.services.lambda.model

/**
 * What a code signing config does with an artifact that fails its checks.
 */
public sealed class CodeSigningPolicy {
    public abstract val value: kotlin.String

    public object Enforce : CodeSigningPolicy() {
        override val value: kotlin.String = "Enforce"
        override fun toString(): kotlin.String = "Enforce"
    }

    public object Warn : CodeSigningPolicy() {
        override val value: kotlin.String = "Warn"
        override fun toString(): kotlin.String = "Warn"
    }

    public data class SdkUnknown(override val value: kotlin.String) : CodeSigningPolicy() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<CodeSigningPolicy> by lazy {
            listOf(
                Enforce,
                Warn,
            )
        }

        /**
         * Exact, case-sensitive match; any other string becomes SdkUnknown. This function never throws.
         */
        public fun fromValue(value: kotlin.String): CodeSigningPolicy = when (value) {
            "Enforce" -> Enforce
            "Warn" -> Warn
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the known objects and never includes SdkUnknown.
         */
        public fun values(): List<CodeSigningPolicy> = values
    }
}
