/*
 * Holds one page of code signing config results as an immutable value built through a nested
 * Builder. Callers create it with the companion invoke, which applies a lambda to a fresh Builder
 * and then calls build. copy starts a Builder from an existing instance's fields, applies the
 * changes and builds a new instance, leaving the original untouched. Both fields are nullable and
 * stay null when the lambda never sets them.
 */
package aws.sdk.kotlin.services.lambda.model

public class ListCodeSigningConfigsResponse private constructor(builder: Builder) {
    public val codeSigningConfigs: List<CodeSigningConfig>? = builder.codeSigningConfigs
    public val nextMarker: String? = builder.nextMarker

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListCodeSigningConfigsResponse =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListCodeSigningConfigsResponse(")
        append("codeSigningConfigs=$codeSigningConfigs,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    /**
     * Combines the field hashes with the factor 31 and counts null as 0. With both fields null the
     * result is 0. With only nextMarker set to a string hashing to 7, the result is 31*0+7 = 7.
     */
    override fun hashCode(): Int {
        var result = codeSigningConfigs?.hashCode() ?: 0
        result = 31 * result + (nextMarker?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListCodeSigningConfigsResponse

        if (codeSigningConfigs != other.codeSigningConfigs) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListCodeSigningConfigsResponse {
        val builder = Builder(this)
        builder.apply(block)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var codeSigningConfigs: List<CodeSigningConfig>? = null
        public var nextMarker: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListCodeSigningConfigsResponse) : this() {
            this.codeSigningConfigs = x.codeSigningConfigs
            this.nextMarker = x.nextMarker
        }

        @PublishedApi
        internal fun build(): ListCodeSigningConfigsResponse = ListCodeSigningConfigsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
