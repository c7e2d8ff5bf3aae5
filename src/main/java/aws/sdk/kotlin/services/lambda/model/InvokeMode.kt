/*
 * Maps invoke-mode wire strings such as BUFFERED to singleton objects and back, and keeps any
 * unknown string in SdkUnknown instead of failing.
 */
package aws.sdk.kotlin.services.lambda.model

sealed class InvokeMode {
    abstract val value: String

    object Buffered : InvokeMode() {
        override val value: String = "BUFFERED"
        /**
         * toString gives the object name rather than the wire value, so Buffered prints as
         * Buffered while its value is BUFFERED.
         */
        override fun toString(): String = "Buffered"
    }
    object ResponseStream : InvokeMode() {
        override val value: String = "RESPONSE_STREAM"
        override fun toString(): String = "ResponseStream"
    }

    data class SdkUnknown(override val value: String) : InvokeMode() {
        override fun toString(): String = "SdkUnknown($value)"
    }
    companion object {
        /**
         * Only the exact upper-case strings match, so "buffered" becomes SdkUnknown("buffered").
         */
        fun fromValue(value: String): InvokeMode = when (value) {
            "BUFFERED" -> Buffered
            "RESPONSE_STREAM" -> ResponseStream
            else -> SdkUnknown(value)
        }
        fun values(): List<InvokeMode> = values

        private val values: List<InvokeMode> by lazy {
            listOf(
                Buffered,
                ResponseStream,
            )
        }
    }
}
