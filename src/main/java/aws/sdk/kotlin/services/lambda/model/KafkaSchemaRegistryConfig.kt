/*
 * Groups a schema registry uri, an event record format and two lists of nested config objects into
 * one immutable value, filled through a Builder by the companion invoke or by copy. Equality and
 * hashing reach into the lists, so two configs match only when their lists hold equal elements in
 * the same order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class KafkaSchemaRegistryConfig private constructor(builder: Builder) {
    public val accessConfigs: List<KafkaSchemaRegistryAccessConfig>? = builder.accessConfigs
    public val eventRecordFormat: SchemaRegistryEventRecordFormat? = builder.eventRecordFormat
    public val schemaRegistryUri: String? = builder.schemaRegistryUri
    public val schemaValidationConfigs: List<KafkaSchemaValidationConfig>? = builder.schemaValidationConfigs

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): KafkaSchemaRegistryConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KafkaSchemaRegistryConfig(")
        append("accessConfigs=$accessConfigs,")
        append("eventRecordFormat=$eventRecordFormat,")
        append("schemaRegistryUri=$schemaRegistryUri,")
        append("schemaValidationConfigs=$schemaValidationConfigs")
        append(")")
    }

    override fun hashCode(): Int {
        // List hashCode combines element hashes in order, so the nested
        // KafkaSchemaRegistryAccessConfig and KafkaSchemaValidationConfig hashes feed into this
        // one. A null list adds 0, while an empty list adds 1.
        var result = accessConfigs?.hashCode() ?: 0
        result = 31 * result + (eventRecordFormat?.hashCode() ?: 0)
        result = 31 * result + (schemaRegistryUri?.hashCode() ?: 0)
        result = 31 * result + (schemaValidationConfigs?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as KafkaSchemaRegistryConfig

        // A null list and an empty list are not equal here, so a config built without
        // accessConfigs differs from one given emptyList().
        if (accessConfigs != other.accessConfigs) return false
        if (eventRecordFormat != other.eventRecordFormat) return false
        if (schemaRegistryUri != other.schemaRegistryUri) return false
        if (schemaValidationConfigs != other.schemaValidationConfigs) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): KafkaSchemaRegistryConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var accessConfigs: List<KafkaSchemaRegistryAccessConfig>? = null
        public var eventRecordFormat: SchemaRegistryEventRecordFormat? = null
        public var schemaRegistryUri: String? = null
        public var schemaValidationConfigs: List<KafkaSchemaValidationConfig>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: KafkaSchemaRegistryConfig) : this() {
            // The lists are shared by reference, so if a caller passed a mutable list and later
            // changes it, both the source and the copy see the change.
            this.accessConfigs = x.accessConfigs
            this.eventRecordFormat = x.eventRecordFormat
            this.schemaRegistryUri = x.schemaRegistryUri
            this.schemaValidationConfigs = x.schemaValidationConfigs
        }

        @PublishedApi
        internal fun build(): KafkaSchemaRegistryConfig = KafkaSchemaRegistryConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
