/*
 * Holds one page of alias listing results as an immutable value: the alias list and a marker for
 * requesting further pages. Instances are made through Builder, either from the companion invoke
 * DSL or from copy, which seeds a Builder with an existing response's fields so the block can
 * override only some of them. equals, hashCode and toString all cover both properties.
 */
package aws.sdk.kotlin.services.lambda.model

public class ListAliasesResponse private constructor(builder: Builder) {
    /**
     * A list of aliases.
     */
    public val aliases: List<AliasConfiguration>? = builder.aliases
    /**
     * The pagination token that's included if more results are available.
     */
    public val nextMarker: String? = builder.nextMarker

    public companion object {
        /**
         * Starts from an empty Builder, so any field the block does not set stays null.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListAliasesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListAliasesResponse(")
        append("aliases=$aliases,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    override fun hashCode(): Int {
        var result = aliases.hashCode()
        // Uses the usual 31-multiplier combination; a null aliases or nextMarker contributes 0
        // through Kotlin's nullable hashCode.
        result = 31 * result + (nextMarker.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListAliasesResponse

        if (aliases != other.aliases) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    /**
     * With the default empty block this yields an equal but distinct instance that shares the same
     * aliases list reference rather than a copy of it.
     */
    public fun copy(block: Builder.() -> Unit = {}): ListAliasesResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * A list of aliases.
         */
        public var aliases: List<AliasConfiguration>? = null
        /**
         * The pagination token that's included if more results are available.
         */
        public var nextMarker: String? = null

        @PublishedApi
        internal constructor() {}

        @PublishedApi
        internal constructor(x: ListAliasesResponse) : this() {
            this.aliases = x.aliases
            this.nextMarker = x.nextMarker
        }

        @PublishedApi
        internal fun build(): ListAliasesResponse = ListAliasesResponse(this)

        // Neither field is required, so there is nothing to fill in and the builder is returned
        // unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
