package aws.sdk.kotlin.services.lambda.model

/**
 * How the object holding a function's code is stored.
 */
public sealed class S3ObjectStorageMode {
    public abstract val value: kotlin.String

    public data class SdkUnknown(override val value: kotlin.String) : S3ObjectStorageMode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * No value is named by the code here, so every string is kept as SdkUnknown. This function never throws.
         */
        public fun fromValue(value: kotlin.String): S3ObjectStorageMode = SdkUnknown(value)

        /**
         * Lists only the known objects and never includes SdkUnknown.
         */
        public fun values(): List<S3ObjectStorageMode> = emptyList()
    }
}
