/*
 * Maps the wire strings "JSON" and "SOURCE" to two singleton objects and keeps any other string in
 * SdkUnknown, so unknown values survive a round trip through value.
 */
package aws.sdk.kotlin.services.lambda.model

sealed class SchemaRegistryEventRecordFormat {
    abstract val value: String

    object Json : SchemaRegistryEventRecordFormat() {
        override val value: String = "JSON"
        override fun toString(): String = "Json"
    }
    object Source : SchemaRegistryEventRecordFormat() {
        override val value: String = "SOURCE"
        override fun toString(): String = "Source"
    }

    data class SdkUnknown(override val value: String) : SchemaRegistryEventRecordFormat() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive: "json" becomes SdkUnknown("json"), and an
         * SdkUnknown("JSON") built directly never equals Json.
         */
        fun fromValue(value: String): SchemaRegistryEventRecordFormat = when (value) {
            "JSON" -> Json
            "SOURCE" -> Source
            else -> SdkUnknown(value)
        }

        fun values(): List<SchemaRegistryEventRecordFormat> = values

        private val values: List<SchemaRegistryEventRecordFormat> by lazy {
            listOf(
                Json,
                Source,
            )
        }
    }
}
