/*
 * Models a log level as a closed set of singleton variants plus a catch-all that keeps any
 * unrecognised string, so levels convert between wire strings and typed objects. fromValue maps
 * exact uppercase strings to the singletons, and anything else becomes SdkUnknown holding the raw
 * text.
 */
package aws.sdk.kotlin.services.lambda.model

import kotlin.collections.listOf

/**
 * A system log level.
 */
sealed class SystemLogLevel {
    abstract val value: String

    object Debug : SystemLogLevel() {
        override val value: String = "DEBUG"

        /**
         * toString gives the display name, while value holds the wire string that fromValue
         * accepts.
         */
        override fun toString(): String = "Debug"
    }

    object Info : SystemLogLevel() {
        override val value: String = "INFO"

        override fun toString(): String = "Info"
    }

    object Warn : SystemLogLevel() {
        override val value: String = "WARN"

        override fun toString(): String = "Warn"
    }

    /**
     * Unknown variant.
     *
     * This type represents a value that does not match any of the known variants
     */
    data class SdkUnknown(override val value: String) : SystemLogLevel() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is case-sensitive, so "info" yields SdkUnknown("info") rather than Info.
         */
        fun fromValue(value: String): SystemLogLevel = when (value) {
            "INFO" -> Info
            "WARN" -> Warn
            "DEBUG" -> Debug
            else -> SdkUnknown(value)
        }

        fun values(): List<SystemLogLevel> = values

        /**
         * Holds only the three known singletons, never SdkUnknown, and is built on first access.
         */
        private val values: List<SystemLogLevel> by lazy { listOf(Debug, Info, Warn) }
    }
}
