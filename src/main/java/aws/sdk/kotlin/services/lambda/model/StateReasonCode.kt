package aws.sdk.kotlin.services.lambda.model

/**
 * The reason code of a function's current state.
 */
public sealed class StateReasonCode {
    public abstract val value: kotlin.String

    public data class SdkUnknown(override val value: kotlin.String) : StateReasonCode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * No value is named by the code here, so every string is kept as SdkUnknown. This function never throws.
         */
        public fun fromValue(value: kotlin.String): StateReasonCode = SdkUnknown(value)

        /**
         * Lists only the known objects and never includes SdkUnknown.
         */
        public fun values(): List<StateReasonCode> = emptyList()
    }
}
