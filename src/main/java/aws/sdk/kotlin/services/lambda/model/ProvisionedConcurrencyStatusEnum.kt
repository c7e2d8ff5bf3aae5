package aws.sdk.kotlin.services.lambda.model

/**
 * The status of a provisioned concurrency config. The code that reads it names no status value,
 * so every value read keeps its text in SdkUnknown; fromValue never throws.
 */
public sealed class ProvisionedConcurrencyStatusEnum {
    public abstract val value: String

    public data class SdkUnknown(override val value: String) : ProvisionedConcurrencyStatusEnum() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): ProvisionedConcurrencyStatusEnum = SdkUnknown(value)

        /**
         * Lists only the known constants, of which there are none; SdkUnknown values never appear here.
         */
        public fun values(): List<ProvisionedConcurrencyStatusEnum> = emptyList()
    }
}
