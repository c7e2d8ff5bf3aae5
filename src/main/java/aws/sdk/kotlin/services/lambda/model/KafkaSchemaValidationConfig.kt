/*
 * Wraps one optional attribute string as an immutable value made through a Builder, by the
 * companion invoke or by copy with overrides.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class KafkaSchemaValidationConfig private constructor(builder: Builder) {
    public val attribute: String? = builder.attribute

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): KafkaSchemaValidationConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("KafkaSchemaValidationConfig(")
        append("attribute=$attribute")
        append(")")
    }

    /**
     * With a single field, the hash is just the attribute's hash, or 0 when it is null.
     */
    override fun hashCode(): Int {
        var result = attribute?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as KafkaSchemaValidationConfig

        if (attribute != other.attribute) return false

        return true
    }

    /**
     * With the default empty block, copy returns a new instance that is equal to this one but is
     * not the same object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): KafkaSchemaValidationConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var attribute: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: KafkaSchemaValidationConfig) : this() {
            this.attribute = x.attribute
        }

        @PublishedApi
        internal fun build(): KafkaSchemaValidationConfig = KafkaSchemaValidationConfig(this)

        // Returns the builder as is; build performs no validation of attribute.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
