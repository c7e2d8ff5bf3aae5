/*
 * Holds one alias's six optional fields in an immutable object that can only be made through its
 * Builder. The companion invoke runs a caller's block on a fresh Builder and then builds. copy
 * seeds a Builder from an existing instance, runs the block and builds a new instance, leaving the
 * source untouched. Equality and hashing cover all six fields, so two instances with the same
 * values behave alike as map keys.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One alias of a function, as ListAliases returns it.
 */
public class AliasConfiguration private constructor(builder: Builder) {
    public val aliasArn: String? = builder.aliasArn
    public val description: String? = builder.description
    public val functionVersion: String? = builder.functionVersion
    public val name: String? = builder.name
    public val revisionId: String? = builder.revisionId
    public val routingConfig: AliasRoutingConfiguration? = builder.routingConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AliasConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AliasConfiguration(")
        append("aliasArn=$aliasArn,")
        append("description=$description,")
        append("functionVersion=$functionVersion,")
        append("name=$name,")
        append("revisionId=$revisionId,")
        append("routingConfig=$routingConfig")
        append(")")
    }

    /**
     * Folds the six fields in declaration order as result = 31 * result + field hash, with null
     * counting as 0. An instance with every field null therefore hashes to 0, and reordering these
     * lines would change every hash.
     */
    override fun hashCode(): Int {
        var result = aliasArn?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (functionVersion?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (revisionId?.hashCode() ?: 0)
        result = 31 * result + (routingConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so only another AliasConfiguration can compare
        // equal.
        if (other == null || this::class != other::class) return false

        other as AliasConfiguration

        if (aliasArn != other.aliasArn) return false
        if (description != other.description) return false
        if (functionVersion != other.functionVersion) return false
        if (name != other.name) return false
        if (revisionId != other.revisionId) return false
        if (routingConfig != other.routingConfig) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): AliasConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var aliasArn: String? = null
        public var description: String? = null
        public var functionVersion: String? = null
        public var name: String? = null
        public var revisionId: String? = null
        public var routingConfig: AliasRoutingConfiguration? = null

        @PublishedApi
        internal constructor()

        // Marked @PublishedApi because the public inline copy calls this constructor. It carries
        // every field over, so a copy block that sets one field keeps the other five.
        @PublishedApi
        internal constructor(x: AliasConfiguration) : this() {
            this.aliasArn = x.aliasArn
            this.description = x.description
            this.functionVersion = x.functionVersion
            this.name = x.name
            this.revisionId = x.revisionId
            this.routingConfig = x.routingConfig
        }

        @PublishedApi
        internal fun build(): AliasConfiguration = AliasConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
