/*
 * Models a string-valued set of package types with two known members, Image and Zip, plus
 * SdkUnknown, which keeps any other string; fromValue turns text into a member and values lists
 * only the known ones.
 */
package aws.sdk.kotlin.services.lambda.model

public sealed class PackageType {
    public abstract val value: kotlin.String

    public object Image : PackageType() {
        override val value: kotlin.String = "Image"
        override fun toString(): kotlin.String = "Image"
    }

    public object Zip : PackageType() {
        override val value: kotlin.String = "Zip"
        override fun toString(): kotlin.String = "Zip"
    }

    /**
     * As a data class, two SdkUnknown instances holding the same text compare equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : PackageType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        private val values: List<PackageType> by lazy {
            listOf(
                Image,
                Zip,
            )
        }

        /**
         * Matching is exact and case-sensitive, so "zip" yields SdkUnknown("zip") rather than Zip.
         */
        public fun fromValue(value: kotlin.String): PackageType = when (value) {
            "Image" -> Image
            "Zip" -> Zip
            else -> SdkUnknown(value)
        }

        public fun values(): List<PackageType> = values
    }
}
