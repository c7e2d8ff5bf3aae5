/*
 * Converts invocation-type strings to and from a closed set of singleton objects whose value is
 * the exact string sent on the wire, and keeps any unrecognized string in SdkUnknown rather than
 * rejecting it.
 */
package aws.sdk.kotlin.services.lambda.model

sealed class InvocationType {
    abstract val value: String

    object DryRun : InvocationType() {
        override val value: String = "DryRun"
        override fun toString(): String = "DryRun"
    }
    object Event : InvocationType() {
        override val value: String = "Event"
        override fun toString(): String = "Event"
    }
    object RequestResponse : InvocationType() {
        override val value: String = "RequestResponse"
        override fun toString(): String = "RequestResponse"
    }

    data class SdkUnknown(override val value: String) : InvocationType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
    companion object {
        /**
         * Matching is exact and case-sensitive, so "event" yields SdkUnknown("event"), not Event.
         */
        fun fromValue(value: String): InvocationType = when (value) {
            "Event" -> Event
            "RequestResponse" -> RequestResponse
            "DryRun" -> DryRun
            else -> SdkUnknown(value)
        }
        fun values(): List<InvocationType> = values

        /**
         * Holds only the three known objects, never an SdkUnknown, and is built on first use.
         */
        private val values: List<InvocationType> by lazy {
            listOf(
                DryRun,
                Event,
                RequestResponse,
            )
        }
    }
}
