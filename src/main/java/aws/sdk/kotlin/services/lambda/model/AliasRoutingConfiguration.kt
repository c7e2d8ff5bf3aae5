package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An alias's routing configuration. Its members are not named by any caller here, so it holds none;
 * its document deserializer skips whatever the object carries.
 */
public class AliasRoutingConfiguration private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AliasRoutingConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AliasRoutingConfiguration(")
        append(")")
    }

    override fun hashCode(): Int {
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AliasRoutingConfiguration

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): AliasRoutingConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AliasRoutingConfiguration) : this()

        @PublishedApi
        internal fun build(): AliasRoutingConfiguration = AliasRoutingConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
