/*
 * Maps the tag-propagation mode wire string to one of two known singletons, or to SdkUnknown for
 * anything else. This keeps parsing working when an unrecognized value arrives, and value returns
 * the original string in every case.
 */
package aws.sdk.kotlin.services.lambda.model

sealed class PropagateTagsMode {
    abstract val value: String

    object Explicit : PropagateTagsMode() {
        override val value: String = "Explicit"
        override fun toString(): String = "Explicit"
    }
    object None : PropagateTagsMode() {
        override val value: String = "None"
        override fun toString(): String = "None"
    }
    data class SdkUnknown(override val value: String) : PropagateTagsMode() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "explicit" becomes SdkUnknown("explicit").
         */
        fun fromValue(value: String): PropagateTagsMode = when (value) {
            "Explicit" -> Explicit
            "None" -> None
            else -> SdkUnknown(value)
        }

        fun values(): List<PropagateTagsMode> = values

        /**
         * Lists only the two known modes, so SdkUnknown never appears here.
         */
        private val values: List<PropagateTagsMode> by lazy {
            listOf(
                Explicit,
                None,
            )
        }
    }

}
