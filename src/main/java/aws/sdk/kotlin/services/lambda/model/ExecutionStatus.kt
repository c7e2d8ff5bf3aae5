/*
 * Represents execution status as five singleton objects plus SdkUnknown. Each object's value is
 * the uppercase wire string and its toString is the Kotlin name. Only value round-trips through
 * fromValue: TimedOut.value is TIMED_OUT, which maps back to TimedOut, while fromValue("TimedOut")
 * gives SdkUnknown("TimedOut").
 */
package aws.sdk.kotlin.services.lambda.model

/**
 * The status of a durable execution. fromValue never throws: a value the code does not know becomes SdkUnknown.
 */
sealed class ExecutionStatus {
    abstract val value: String

    object Failed : ExecutionStatus() {
        override val value: String = "FAILED"
        override fun toString(): String = "Failed"
    }
    object Running : ExecutionStatus() {
        override val value: String = "RUNNING"
        override fun toString(): String = "Running"
    }
    object Stopped : ExecutionStatus() {
        override val value: String = "STOPPED"
        override fun toString(): String = "Stopped"
    }
    object Succeeded : ExecutionStatus() {
        override val value: String = "SUCCEEDED"
        override fun toString(): String = "Succeeded"
    }
    object TimedOut : ExecutionStatus() {
        override val value: String = "TIMED_OUT"
        override fun toString(): String = "TimedOut"
    }

    /**
     * Equal to another SdkUnknown with the same string, and never equal to a known object, even
     * when it wraps a known string such as RUNNING.
     */
    data class SdkUnknown(override val value: String) : ExecutionStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }
    companion object {
        /**
         * Matching is exact and case-sensitive.
         */
        fun fromValue(value: String): ExecutionStatus = when (value) {
            "RUNNING" -> Running
            "SUCCEEDED" -> Succeeded
            "FAILED" -> Failed
            "TIMED_OUT" -> TimedOut
            "STOPPED" -> Stopped
            else -> SdkUnknown(value)
        }
        /**
         * Returns the one cached list, built on the first call. Its order is alphabetical by
         * object name, not the order fromValue checks.
         */
        fun values(): List<ExecutionStatus> = values

        /**
         * Lists only the known constants; SdkUnknown values never appear here.
         */
        private val values: List<ExecutionStatus> by lazy {
            listOf(
                Failed,
                Running,
                Stopped,
                Succeeded,
                TimedOut,
            )
        }
    }
}
