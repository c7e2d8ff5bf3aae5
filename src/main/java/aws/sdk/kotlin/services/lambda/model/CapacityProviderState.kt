/*
 * Represents capacity provider states as one singleton per known string, plus SdkUnknown for
 * anything else. fromValue turns a string into that object and value turns it back, so
 * fromValue(x.value) returns x for each of the four singletons.
 */
package aws.sdk.kotlin.services.lambda.model

/**
 * Enum for CapacityProviderState
 */
public sealed class CapacityProviderState {
    public abstract val value: kotlin.String

    public object Active : CapacityProviderState() {
        override val value: kotlin.String
            get() = "Active"
        override fun toString(): kotlin.String = value
    }

    public object Deleting : CapacityProviderState() {
        override val value: kotlin.String
            get() = "Deleting"
        override fun toString(): kotlin.String = value
    }

    public object Failed : CapacityProviderState() {
        override val value: kotlin.String
            get() = "Failed"
        override fun toString(): kotlin.String = value
    }

    public object Pending : CapacityProviderState() {
        override val value: kotlin.String
            get() = "Pending"
        override fun toString(): kotlin.String = value
    }

    public data class SdkUnknown(override val value: kotlin.String) : CapacityProviderState() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * The match is exact and case-sensitive: "Pending" gives Pending, while "PENDING" gives
         * SdkUnknown("PENDING").
         */
        public fun fromValue(value: kotlin.String): CapacityProviderState = when (value) {
            "Deleting" -> Deleting
            "Pending" -> Pending
            "Active" -> Active
            "Failed" -> Failed
            else -> SdkUnknown(value)
        }

        public fun values(): List<CapacityProviderState> = values

        /**
         * Built once on first access; it holds the four known states in alphabetical order and
         * never any SdkUnknown value.
         */
        private val values: List<CapacityProviderState> by lazy {
            listOf(
                Active,
                Deleting,
                Failed,
                Pending,
            )
        }
    }
}
