/*
 * Maps wire strings to a closed set of known values, with SdkUnknown keeping any other string so
 * it round-trips through value.
 */
package aws.sdk.kotlin.services.lambda.model

sealed class FunctionResponseType {
    abstract val value: String

    object ReportBatchItemFailures : FunctionResponseType() {
        override val value: String = "ReportBatchItemFailures"
        override fun toString(): String = "ReportBatchItemFailures"
    }

    /**
     * As a data class, two SdkUnknown values with the same text are equal.
     * SdkUnknown("ReportBatchItemFailures") is still not equal to the known object.
     */
    data class SdkUnknown(override val value: String) : FunctionResponseType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        fun fromValue(value: String): FunctionResponseType = when (value) {
            "ReportBatchItemFailures" -> ReportBatchItemFailures
            else -> SdkUnknown(value)
        }

        fun values(): List<FunctionResponseType> = values

        private val values: List<FunctionResponseType> by lazy {
            listOf(
                ReportBatchItemFailures,
            )
        }
    }
}
