package aws.sdk.kotlin.services.lambda.model

/**
 * No value is named by any caller here, so every wire string reads as [SdkUnknown], which
 * carries the string and writes it back unchanged through [value].
 */
public sealed class RecursiveLoop {
    public abstract val value: String

    public data class SdkUnknown(override val value: String) : RecursiveLoop() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): RecursiveLoop = SdkUnknown(value)

        public fun values(): List<RecursiveLoop> = values

        private val values: List<RecursiveLoop> by lazy {
            listOf()
        }
    }
}
