/*
 * Maps log-level strings to six singleton objects and keeps any other string in SdkUnknown, so no
 * input string is rejected. fromValue does the mapping, and each object's value gives the string
 * back.
 */
package aws.sdk.kotlin.services.lambda.model

import kotlin.collections.listOf

/**
 * An application log level.
 */
sealed class ApplicationLogLevel {
    abstract val value: String

    object Debug : ApplicationLogLevel() {
        override val value: String = "DEBUG"

        override fun toString(): String = "Debug"
    }

    object Error : ApplicationLogLevel() {
        override val value: String = "ERROR"

        override fun toString(): String = "Error"
    }

    object Fatal : ApplicationLogLevel() {
        override val value: String = "FATAL"

        override fun toString(): String = "Fatal"
    }

    object Info : ApplicationLogLevel() {
        override val value: String = "INFO"

        override fun toString(): String = "Info"
    }

    object Trace : ApplicationLogLevel() {
        override val value: String = "TRACE"

        override fun toString(): String = "Trace"
    }

    object Warn : ApplicationLogLevel() {
        override val value: String = "WARN"

        override fun toString(): String = "Warn"
    }

    /**
     * Unknown variant.
     *
     * This type represents a value that does not match any of the known variants
     */
    data class SdkUnknown(override val value: String) : ApplicationLogLevel() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    /**
     * For any string s, fromValue(s).value equals s. A known string maps to the object holding it,
     * and anything else, such as "debug" in lower case, becomes SdkUnknown("debug"), which as a
     * data class equals any other SdkUnknown with the same value.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive.
         */
        fun fromValue(value: String): ApplicationLogLevel = when (value) {
            "TRACE" -> Trace
            "DEBUG" -> Debug
            "INFO" -> Info
            "WARN" -> Warn
            "ERROR" -> Error
            "FATAL" -> Fatal
            else -> SdkUnknown(value)
        }

        fun values(): List<ApplicationLogLevel> = values

        /**
         * Built on first use and listed alphabetically, not in the order fromValue tests.
         * SdkUnknown is never included, so values().size is 6.
         */
        private val values: List<ApplicationLogLevel> by lazy { listOf(Debug, Error, Fatal, Info, Trace, Warn) }
    }
}
