/*
 * Maps position strings to the AtTimestamp, Latest and TrimHorizon objects and wraps any other
 * string in SdkUnknown rather than throwing. Matching is exact, so "latest" becomes
 * SdkUnknown("latest"). Serialize with value, not toString: TrimHorizon.value is TRIM_HORIZON
 * while its toString is TrimHorizon.
 */
package aws.sdk.kotlin.services.lambda.model

sealed class EventSourcePosition {
    abstract val value: String

    object AtTimestamp : EventSourcePosition() {
        override val value: String = "AT_TIMESTAMP"
        override fun toString(): String = "AtTimestamp"
    }
    object Latest : EventSourcePosition() {
        override val value: String = "LATEST"
        override fun toString(): String = "Latest"
    }
    object TrimHorizon : EventSourcePosition() {
        override val value: String = "TRIM_HORIZON"
        override fun toString(): String = "TrimHorizon"
    }

    data class SdkUnknown(override val value: String) : EventSourcePosition() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): EventSourcePosition = when (value) {
            "AT_TIMESTAMP" -> AtTimestamp
            "LATEST" -> Latest
            "TRIM_HORIZON" -> TrimHorizon
            else -> SdkUnknown(value)
        }

        fun values(): List<EventSourcePosition> = values

        /**
         * Computed once, on the first use of values(), in alphabetical order, and it never
         * includes SdkUnknown.
         */
        private val values: List<EventSourcePosition> by lazy {
            listOf(
                AtTimestamp,
                Latest,
                TrimHorizon,
            )
        }
    }
}
