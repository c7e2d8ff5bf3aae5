/*
 * Keeps three optional lists (allowed instance types, architectures and excluded instance types)
 * in an immutable value created through its Builder, by the companion invoke or by copy. The lists
 * pass through unchanged. No check ties the allowed and excluded lists together, so the same entry
 * may appear in both. equals and hashCode compare the lists element by element, in order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The instance types and architectures a capacity provider may use.
 */
public class InstanceRequirements private constructor(builder: Builder) {
    public val allowedInstanceTypes: List<String>? = builder.allowedInstanceTypes
    public val architectures: List<Architecture>? = builder.architectures
    public val excludedInstanceTypes: List<String>? = builder.excludedInstanceTypes

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InstanceRequirements = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InstanceRequirements(")
        append("allowedInstanceTypes=$allowedInstanceTypes,")
        append("architectures=$architectures,")
        append("excludedInstanceTypes=$excludedInstanceTypes")
        append(")")
    }

    override fun hashCode(): Int {
        // Each null list adds 0, while an empty list adds its hash of 1. So allowedInstanceTypes =
        // emptyList() alone gives 1 * 31 * 31 = 961, unlike the all-null value's 0.
        var result = allowedInstanceTypes?.hashCode() ?: 0
        result = 31 * result + (architectures?.hashCode() ?: 0)
        result = 31 * result + (excludedInstanceTypes?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InstanceRequirements

        if (allowedInstanceTypes != other.allowedInstanceTypes) return false
        if (architectures != other.architectures) return false
        if (excludedInstanceTypes != other.excludedInstanceTypes) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InstanceRequirements = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var allowedInstanceTypes: List<String>? = null
        public var architectures: List<Architecture>? = null
        public var excludedInstanceTypes: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InstanceRequirements) : this() {
            // The copy's builder holds the same list objects as the source. Assigning a new list
            // to one field leaves the source's list untouched.
            this.allowedInstanceTypes = x.allowedInstanceTypes
            this.architectures = x.architectures
            this.excludedInstanceTypes = x.excludedInstanceTypes
        }

        @PublishedApi
        internal fun build(): InstanceRequirements = InstanceRequirements(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
