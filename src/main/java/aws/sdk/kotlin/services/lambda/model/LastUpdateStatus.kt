package aws.sdk.kotlin.services.lambda.model

/**
 * The status of the last update of a function.
 */
public sealed class LastUpdateStatus {
    public abstract val value: kotlin.String

    public data class SdkUnknown(override val value: kotlin.String) : LastUpdateStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * No value is named by the code here, so every string is kept as SdkUnknown. This function never throws.
         */
        public fun fromValue(value: kotlin.String): LastUpdateStatus = SdkUnknown(value)

        /**
         * Lists only the known objects and never includes SdkUnknown.
         */
        public fun values(): List<LastUpdateStatus> = emptyList()
    }
}
