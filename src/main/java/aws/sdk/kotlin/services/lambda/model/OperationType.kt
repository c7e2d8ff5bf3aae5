/*
 * Maps operation type text to six singleton objects plus SdkUnknown. fromValue turns wire text
 * into one of them and value returns the text, so fromValue(t).value == t holds for every string
 * t, known or not.
 */
package aws.sdk.kotlin.services.lambda.model

/**
 * The type of an operation of a durable execution. fromValue never throws: a value the code does not know becomes SdkUnknown.
 */
sealed class OperationType {
    abstract val value: String

    object Callback : OperationType() {
        override val value: String = "CALLBACK"
        override fun toString(): String = "Callback"
    }
    object ChainedInvoke : OperationType() {
        /**
         * The wire text has an underscore: CHAINED_INVOKE maps here, while ChainedInvoke, the
         * toString form, falls to SdkUnknown.
         */
        override val value: String = "CHAINED_INVOKE"
        override fun toString(): String = "ChainedInvoke"
    }
    object Context : OperationType() {
        override val value: String = "CONTEXT"
        override fun toString(): String = "Context"
    }
    object Execution : OperationType() {
        override val value: String = "EXECUTION"
        override fun toString(): String = "Execution"
    }
    object Step : OperationType() {
        override val value: String = "STEP"
        override fun toString(): String = "Step"
    }
    object Wait : OperationType() {
        override val value: String = "WAIT"
        override fun toString(): String = "Wait"
    }

    /**
     * Two SdkUnknown values with the same text are equal and hash alike, being a data class, so
     * unknown types can still be grouped or used as map keys.
     */
    data class SdkUnknown(override val value: String) : OperationType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
    companion object {
        /**
         * Matching is exact and case-sensitive.
         */
        fun fromValue(value: String): OperationType = when (value) {
            "EXECUTION" -> Execution
            "CONTEXT" -> Context
            "STEP" -> Step
            "WAIT" -> Wait
            "CALLBACK" -> Callback
            "CHAINED_INVOKE" -> ChainedInvoke
            else -> SdkUnknown(value)
        }
        /**
         * Has six entries, so a new object must be added both to fromValue and to this list.
         */
        fun values(): List<OperationType> = values

        /**
         * Lists only the known constants; SdkUnknown values never appear here.
         */
        private val values: List<OperationType> by lazy {
            listOf(
                Callback,
                ChainedInvoke,
                Context,
                Execution,
                Step,
                Wait,
            )
        }
    }
}
