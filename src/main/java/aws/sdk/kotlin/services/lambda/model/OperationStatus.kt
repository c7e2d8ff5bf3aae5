/*
 * Maps operation status text to eight singleton objects plus SdkUnknown. fromValue picks an object
 * by its exact wire string, value gives that string back, and values lists the eight known
 * objects. toString returns the Kotlin-style name rather than the wire text, so callers that send
 * a status must use value.
 */
package aws.sdk.kotlin.services.lambda.model

/**
 * The status of an operation of a durable execution. fromValue never throws: a value the code does not know becomes SdkUnknown.
 */
sealed class OperationStatus {
    abstract val value: String

    object Cancelled : OperationStatus() {
        override val value: String = "CANCELLED"
        override fun toString(): String = "Cancelled"
    }
    object Failed : OperationStatus() {
        override val value: String = "FAILED"
        override fun toString(): String = "Failed"
    }
    object Pending : OperationStatus() {
        override val value: String = "PENDING"
        override fun toString(): String = "Pending"
    }
    object Ready : OperationStatus() {
        override val value: String = "READY"
        override fun toString(): String = "Ready"
    }
    object Started : OperationStatus() {
        override val value: String = "STARTED"
        override fun toString(): String = "Started"
    }
    object Stopped : OperationStatus() {
        override val value: String = "STOPPED"
        override fun toString(): String = "Stopped"
    }
    object Succeeded : OperationStatus() {
        override val value: String = "SUCCEEDED"
        override fun toString(): String = "Succeeded"
    }
    object TimedOut : OperationStatus() {
        /**
         * The wire text TIMED_OUT and the name TimedOut differ: fromValue maps TIMED_OUT to this
         * object, and toString prints TimedOut.
         */
        override val value: String = "TIMED_OUT"
        override fun toString(): String = "TimedOut"
    }

    /**
     * As a data class it equals another SdkUnknown with the same text. An SdkUnknown("FAILED")
     * built directly never equals Failed, though, so code should go through fromValue.
     */
    data class SdkUnknown(override val value: String) : OperationStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }
    companion object {
        /**
         * Matching is exact and case-sensitive.
         */
        fun fromValue(value: String): OperationStatus = when (value) {
            "STARTED" -> Started
            "PENDING" -> Pending
            "READY" -> Ready
            "SUCCEEDED" -> Succeeded
            "FAILED" -> Failed
            "CANCELLED" -> Cancelled
            "TIMED_OUT" -> TimedOut
            "STOPPED" -> Stopped
            else -> SdkUnknown(value)
        }
        /**
         * Returns the same cached list on every call; it is built on first use and ordered by name
         * rather than in fromValue's order.
         */
        fun values(): List<OperationStatus> = values

        /**
         * Lists only the known constants; SdkUnknown values never appear here.
         */
        private val values: List<OperationStatus> by lazy {
            listOf(
                Cancelled,
                Failed,
                Pending,
                Ready,
                Started,
                Stopped,
                Succeeded,
                TimedOut,
            )
        }
    }
}
