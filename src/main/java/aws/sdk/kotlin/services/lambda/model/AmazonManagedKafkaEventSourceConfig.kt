/*
 * Holds an optional consumer group id and an optional nested KafkaSchemaRegistryConfig, set
 * through a Builder that the companion invoke and copy both feed. The nested value can be assigned
 * directly or built in place through the Builder's block function. Equality and hashing cover both
 * fields, and for the nested one they rely on KafkaSchemaRegistryConfig's own equals and hashCode.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AmazonManagedKafkaEventSourceConfig private constructor(builder: Builder) {
    public val consumerGroupId: String? = builder.consumerGroupId
    public val schemaRegistryConfig: KafkaSchemaRegistryConfig? = builder.schemaRegistryConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AmazonManagedKafkaEventSourceConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AmazonManagedKafkaEventSourceConfig(")
        append("consumerGroupId=$consumerGroupId,")
        append("schemaRegistryConfig=$schemaRegistryConfig")
        append(")")
    }

    override fun hashCode(): Int {
        var result = consumerGroupId?.hashCode() ?: 0
        result = 31 * result + (schemaRegistryConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AmazonManagedKafkaEventSourceConfig

        if (consumerGroupId != other.consumerGroupId) return false
        if (schemaRegistryConfig != other.schemaRegistryConfig) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AmazonManagedKafkaEventSourceConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var consumerGroupId: String? = null
        public var schemaRegistryConfig: KafkaSchemaRegistryConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AmazonManagedKafkaEventSourceConfig) : this() {
            this.consumerGroupId = x.consumerGroupId
            this.schemaRegistryConfig = x.schemaRegistryConfig
        }

        @PublishedApi
        internal fun build(): AmazonManagedKafkaEventSourceConfig = AmazonManagedKafkaEventSourceConfig(this)

        // Builds a fresh KafkaSchemaRegistryConfig from the block and replaces any earlier value,
        // whose fields are not merged in. Within copy { schemaRegistryConfig { ... } } the
        // source's nested fields are dropped unless the block sets them again.
        public fun schemaRegistryConfig(block: KafkaSchemaRegistryConfig.Builder.() -> kotlin.Unit) {
            this.schemaRegistryConfig = KafkaSchemaRegistryConfig.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
