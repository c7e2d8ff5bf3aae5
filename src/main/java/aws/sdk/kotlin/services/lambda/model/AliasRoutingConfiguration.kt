/*
 * Wraps one optional map from version keys to Double weights, built through a Builder by the
 * companion invoke or by copy. Equality and hashing rest only on that map, so two instances are
 * equal whenever their maps are equal, whatever map classes hold them.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An alias's routing configuration: the weight of each additional version.
 */
public class AliasRoutingConfiguration private constructor(builder: Builder) {
    public val additionalVersionWeights: Map<String, Double>? = builder.additionalVersionWeights

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AliasRoutingConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AliasRoutingConfiguration(")
        append("additionalVersionWeights=$additionalVersionWeights")
        append(")")
    }

    /**
     * An empty map also hashes to 0, as null does, yet the two instances are not equal, since null
     * != emptyMap().
     */
    override fun hashCode(): Int {
        var result = additionalVersionWeights?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AliasRoutingConfiguration

        if (additionalVersionWeights != other.additionalVersionWeights) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): AliasRoutingConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var additionalVersionWeights: Map<String, Double>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AliasRoutingConfiguration) : this() {
            // Takes the same map reference, not a copy, so a copy shares the source's map unless
            // the block assigns a new one.
            this.additionalVersionWeights = x.additionalVersionWeights
        }

        @PublishedApi
        internal fun build(): AliasRoutingConfiguration = AliasRoutingConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
