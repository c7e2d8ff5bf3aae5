/*
 * Turns log-level strings into the known Debug, Info and Warn objects and keeps any other string
 * in SdkUnknown so it survives unchanged. value holds the uppercase wire form, while toString
 * gives the Kotlin name. So fromValue(Warn.toString()) yields SdkUnknown("Warn"), not Warn.
 */
package aws.sdk.kotlin.services.lambda.model

sealed class EventSourceMappingSystemLogLevel {
    abstract val value: String

    object Debug : EventSourceMappingSystemLogLevel() {
        override val value: String = "DEBUG"
        override fun toString(): String = "Debug"
    }
    object Info : EventSourceMappingSystemLogLevel() {
        override val value: String = "INFO"
        override fun toString(): String = "Info"
    }
    object Warn : EventSourceMappingSystemLogLevel() {
        override val value: String = "WARN"
        override fun toString(): String = "Warn"
    }

    /**
     * A data class, so two SdkUnknown values with the same string are equal, but
     * SdkUnknown("INFO") built directly still does not equal Info.
     */
    data class SdkUnknown(override val value: String) : EventSourceMappingSystemLogLevel() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): EventSourceMappingSystemLogLevel = when (value) {
            "DEBUG" -> Debug
            "INFO" -> Info
            "WARN" -> Warn
            else -> SdkUnknown(value)
        }

        fun values(): List<EventSourceMappingSystemLogLevel> = values

        private val values: List<EventSourceMappingSystemLogLevel> by lazy {
            listOf(
                Debug,
                Info,
                Warn,
            )
        }
    }
}
