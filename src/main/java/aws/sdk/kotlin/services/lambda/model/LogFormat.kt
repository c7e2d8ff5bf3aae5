package aws.sdk.kotlin.services.lambda.model

import kotlin.collections.listOf

/**
 * The format of a function's logs.
 */
sealed class LogFormat {
    abstract val value: String

    object Json : LogFormat() {
        override val value: String = "JSON"

        override fun toString(): String = "Json"
    }

    object Text : LogFormat() {
        override val value: String = "Text"

        override fun toString(): String = "Text"
    }

    /**
     * Unknown variant.
     *
     * This type represents a value that does not match any of the known variants
     */
    data class SdkUnknown(override val value: String) : LogFormat() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive.
         */
        fun fromValue(value: String): LogFormat = when (value) {
            "JSON" -> Json
            "Text" -> Text
            else -> SdkUnknown(value)
        }

        fun values(): List<LogFormat> = values

        private val values: List<LogFormat> by lazy { listOf(Json, Text) }
    }
}
