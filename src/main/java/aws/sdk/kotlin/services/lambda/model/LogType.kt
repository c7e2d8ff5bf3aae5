/*
 * Maps the strings "None" and "Tail" to singleton objects and keeps any other string in
 * SdkUnknown.
 */
package aws.sdk.kotlin.services.lambda.model

sealed class LogType {
    abstract val value: String

    object None : LogType() {
        override val value: String = "None"
        override fun toString(): String = "None"
    }
    object Tail : LogType() {
        override val value: String = "Tail"
        override fun toString(): String = "Tail"
    }

    data class SdkUnknown(override val value: String) : LogType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact, so "tail" becomes SdkUnknown("tail"). As data classes, two SdkUnknown
         * values with the same string are equal.
         */
        fun fromValue(value: String): LogType = when (value) {
            "None" -> None
            "Tail" -> Tail
            else -> SdkUnknown(value)
        }

        fun values(): List<LogType> = values

        /**
         * Built on first use, this list holds only the two known variants and never SdkUnknown.
         */
        private val values: List<LogType> by lazy {
            listOf(
                None,
                Tail,
            )
        }
    }
}
