/*
 * Pairs an optional type string with an optional uri string as an immutable value, built through a
 * Builder via the companion invoke or copy, with equality and hashing over both fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class KafkaSchemaRegistryAccessConfig private constructor(builder: Builder) {
    public val type: String? = builder.type
    public val uri: String? = builder.uri

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): KafkaSchemaRegistryAccessConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KafkaSchemaRegistryAccessConfig(")
        append("type=$type,")
        append("uri=$uri")
        append(")")
    }

    /**
     * Example: type null and uri "x" gives 31 * 0 + 120 = 120, since "x" hashes to its character
     * code 120. Swapping the values to type "x" and uri null gives 31 * 120 + 0 = 3720.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as KafkaSchemaRegistryAccessConfig

        if (type != other.type) return false
        if (uri != other.uri) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): KafkaSchemaRegistryAccessConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var type: String? = null
        public var uri: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: KafkaSchemaRegistryAccessConfig) : this() {
            this.type = x.type
            this.uri = x.uri
        }

        @PublishedApi
        internal fun build(): KafkaSchemaRegistryAccessConfig = KafkaSchemaRegistryAccessConfig(this)

        // Returns the builder unchanged; build accepts both fields as null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
