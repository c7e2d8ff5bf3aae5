package aws.sdk.kotlin.services.lambda.model

/**
 * No value is named by any caller here, so every wire string reads as [SdkUnknown], which
 * carries the string and writes it back unchanged through [value].
 */
public sealed class UpdateRuntimeOn {
    public abstract val value: String

    public data class SdkUnknown(override val value: String) : UpdateRuntimeOn() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): UpdateRuntimeOn = SdkUnknown(value)

        public fun values(): List<UpdateRuntimeOn> = values

        private val values: List<UpdateRuntimeOn> by lazy {
            listOf()
        }
    }
}
