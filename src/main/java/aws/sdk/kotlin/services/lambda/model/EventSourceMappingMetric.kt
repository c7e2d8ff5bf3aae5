/*
 * Maps metric strings to a closed set with an open fallback. fromValue turns the exact string
 * EventCount into the EventCount object, and any other string, even one differing only in case,
 * into a new SdkUnknown that holds it.
 */
package aws.sdk.kotlin.services.lambda.model

sealed class EventSourceMappingMetric {
    abstract val value: String

    object EventCount : EventSourceMappingMetric() {
        override val value: String = "EventCount"
        override fun toString(): String = "EventCount"
    }

    data class SdkUnknown(override val value: String) : EventSourceMappingMetric() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): EventSourceMappingMetric = when (value) {
            "EventCount" -> EventCount
            else -> SdkUnknown(value)
        }

        fun values(): List<EventSourceMappingMetric> = values

        /**
         * Built once, on the first call to values(), and holds only EventCount.
         */
        private val values: List<EventSourceMappingMetric> by lazy {
            listOf(
                EventCount,
            )
        }
    }
}
