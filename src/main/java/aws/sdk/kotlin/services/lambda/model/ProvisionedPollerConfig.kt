/*
 * Holds three optional poller settings as an immutable value built through a DSL builder. Callers
 * fill a Builder inside a lambda passed to invoke or copy, and build hands that builder to the
 * private constructor, which reads each field once into a read-only property. equals, hashCode and
 * toString all cover the same three fields, so two configs built with the same values compare
 * equal and hash alike.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ProvisionedPollerConfig private constructor(builder: Builder) {
    public val maximumPollers: Int? = builder.maximumPollers
    public val minimumPollers: Int? = builder.minimumPollers
    public val pollerGroupName: String? = builder.pollerGroupName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ProvisionedPollerConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ProvisionedPollerConfig(")
        append("maximumPollers=$maximumPollers,")
        append("minimumPollers=$minimumPollers,")
        append("pollerGroupName=$pollerGroupName")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order with multiplier 31, and a null field counts as 0. For
        // example, maximumPollers 2, minimumPollers 1 and no group name give 2, then 63, then
        // 1953.
        var result = maximumPollers?.hashCode() ?: 0
        result = 31 * result + (minimumPollers?.hashCode() ?: 0)
        result = 31 * result + (pollerGroupName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ProvisionedPollerConfig

        if (maximumPollers != other.maximumPollers) return false
        if (minimumPollers != other.minimumPollers) return false
        if (pollerGroupName != other.pollerGroupName) return false

        return true
    }

    /**
     * Starts a builder preloaded with every current value, so the block changes only what it sets,
     * and the original instance stays unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ProvisionedPollerConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maximumPollers: Int? = null
        public var minimumPollers: Int? = null
        public var pollerGroupName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ProvisionedPollerConfig) : this() {
            this.maximumPollers = x.maximumPollers
            this.minimumPollers = x.minimumPollers
            this.pollerGroupName = x.pollerGroupName
        }

        @PublishedApi
        internal fun build(): ProvisionedPollerConfig = ProvisionedPollerConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
