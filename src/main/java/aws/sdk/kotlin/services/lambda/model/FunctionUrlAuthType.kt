package aws.sdk.kotlin.services.lambda.model

/**
 * No value is named by any caller here, so every wire string reads as [SdkUnknown], which
 * carries the string and writes it back unchanged through [value].
 */
public sealed class FunctionUrlAuthType {
    public abstract val value: String

    public data class SdkUnknown(override val value: String) : FunctionUrlAuthType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): FunctionUrlAuthType = SdkUnknown(value)

        public fun values(): List<FunctionUrlAuthType> = values

        private val values: List<FunctionUrlAuthType> by lazy {
            listOf()
        }
    }
}
