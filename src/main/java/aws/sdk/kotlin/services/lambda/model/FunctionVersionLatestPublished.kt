/*
 * Maps the wire strings for which function version is published onto two singleton cases, and
 * SdkUnknown holds any other string so that it can be written back unchanged. fromValue turns a
 * string into a case, and value turns a case back into its string. values lists only the two known
 * singletons.
 */
package aws.sdk.kotlin.services.lambda.model

/**
 * Which version the latest function configuration is published as.
 */
public sealed class FunctionVersionLatestPublished {
    /**
     * The exact string used on the wire. toString gives the Kotlin-style name instead, for example
     * LatestPublished.
     */
    public abstract val value: kotlin.String

    public object Latest : FunctionVersionLatestPublished() {
        override val value: kotlin.String = "LATEST"
        override fun toString(): kotlin.String = "Latest"
    }

    public object LatestPublished : FunctionVersionLatestPublished() {
        override val value: kotlin.String = "LATEST_PUBLISHED"
        override fun toString(): kotlin.String = "LatestPublished"
    }

    public data class SdkUnknown(override val value: kotlin.String) : FunctionVersionLatestPublished() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<FunctionVersionLatestPublished> by lazy {
            listOf(
                Latest,
                LatestPublished,
            )
        }

        /**
         * Exact, case-sensitive match; any other string becomes SdkUnknown. This function never throws.
         */
        public fun fromValue(value: kotlin.String): FunctionVersionLatestPublished = when (value) {
            "LATEST_PUBLISHED" -> LatestPublished
            "LATEST" -> Latest
            else -> SdkUnknown(value)
        }

        public fun values(): List<FunctionVersionLatestPublished> = values
    }
}
