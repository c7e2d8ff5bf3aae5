package aws.sdk.kotlin.services.lambda.model

/**
 * The runtime identifier of a function.
 */
public sealed class Runtime {
    public abstract val value: kotlin.String

    public data class SdkUnknown(override val value: kotlin.String) : Runtime() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * No value is named by the code here, so every string is kept as SdkUnknown. This function never throws.
         */
        public fun fromValue(value: kotlin.String): Runtime = SdkUnknown(value)

        /**
         * Lists only the known objects and never includes SdkUnknown.
         */
        public fun values(): List<Runtime> = emptyList()
    }
}
