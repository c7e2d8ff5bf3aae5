package aws.sdk.kotlin.services.lambda.model

/**
 * What a SnapStart setting applies to.
 */
public sealed class SnapStartApplyOn {
    public abstract val value: kotlin.String

    public data class SdkUnknown(override val value: kotlin.String) : SnapStartApplyOn() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * No value is named by the code here, so every string is kept as SdkUnknown. This function never throws.
         */
        public fun fromValue(value: kotlin.String): SnapStartApplyOn = SdkUnknown(value)

        /**
         * Lists only the known objects and never includes SdkUnknown.
         */
        public fun values(): List<SnapStartApplyOn> = emptyList()
    }
}
