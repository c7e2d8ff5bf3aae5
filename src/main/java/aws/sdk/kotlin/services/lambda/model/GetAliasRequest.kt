/*
 * Carries the inputs of a Lambda GetAlias request: a function name and an alias name, both
 * optional here. They are set only through a DSL builder, because the constructor is private. The
 * companion invoke and copy fill a Builder and call build. The resulting object is read-only, and
 * equality, hashing and toString cover both fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetAliasRequest private constructor(builder: Builder) {
    public val functionName: String? = builder.functionName

    public val name: String? = builder.name

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): GetAliasRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetAliasRequest(")
        append("functionName=$functionName,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): Int {
        var result = functionName.hashCode()
        result = 31 * result + (name.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetAliasRequest

        if (functionName != other.functionName) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Fields the block leaves alone keep this request's values, so copy { name = "x" } changes
     * only name and keeps functionName as it was.
     */
    public fun copy(block: Builder.() -> Unit = {}): GetAliasRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionName: String? = null

        public var name: String? = null

        @PublishedApi
        internal fun build(): GetAliasRequest = GetAliasRequest(this)

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetAliasRequest) : this() {
            this.functionName = x.functionName
            this.name = x.name
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
