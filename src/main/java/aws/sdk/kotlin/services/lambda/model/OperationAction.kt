/*
 * Maps operation action strings to singleton objects. Each known object keeps its wire text in
 * value and a readable name in toString. SdkUnknown keeps any other string unchanged so it can be
 * written back. fromValue and values cover the same five known objects.
 */
package aws.sdk.kotlin.services.lambda.model

/**
 * What an operation update does to its operation. fromValue never throws: a value the code does not know becomes SdkUnknown.
 */
sealed class OperationAction {
    abstract val value: String

    object Cancel : OperationAction() {
        override val value: String = "CANCEL"
        override fun toString(): String = "Cancel"
    }
    object Fail : OperationAction() {
        override val value: String = "FAIL"
        override fun toString(): String = "Fail"
    }
    object Retry : OperationAction() {
        override val value: String = "RETRY"
        override fun toString(): String = "Retry"
    }
    object Start : OperationAction() {
        override val value: String = "START"
        override fun toString(): String = "Start"
    }
    object Succeed : OperationAction() {
        override val value: String = "SUCCEED"
        override fun toString(): String = "Succeed"
    }

    /**
     * A data class, so two unknowns with the same text are equal; the text is kept as given.
     */
    data class SdkUnknown(override val value: String) : OperationAction() {
        override fun toString(): String = "SdkUnknown($value)"
    }
    companion object {
        /**
         * Matching is exact and case-sensitive.
         */
        fun fromValue(value: String): OperationAction = when (value) {
            "START" -> Start
            "SUCCEED" -> Succeed
            "FAIL" -> Fail
            "RETRY" -> Retry
            "CANCEL" -> Cancel
            else -> SdkUnknown(value)
        }
        /**
         * Lists only the five known objects and never an SdkUnknown; for example
         * fromValue("start") gives SdkUnknown, not Start.
         */
        fun values(): List<OperationAction> = values

        /**
         * Built on first use and then reused; its order is alphabetical, not the order fromValue
         * checks.
         */
        private val values: List<OperationAction> by lazy {
            listOf(
                Cancel,
                Fail,
                Retry,
                Start,
                Succeed,
            )
        }
    }
}
