/*
 * Builds an immutable page value from a Builder that holds two nullable fields. The companion
 * invoke and copy both run a block against a Builder and call build. build passes the builder to
 * the private constructor, which reads both fields without checks. equals, hashCode and toString
 * cover functionArns and then nextMarker.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of the ARNs of functions that use a code signing config.
 */
public class ListFunctionsByCodeSigningConfigResponse private constructor(builder: Builder) {
    /**
     * Null stays distinct from an empty list: equals tells them apart, and they hash to 0 and 1
     * respectively.
     */
    public val functionArns: List<String>? = builder.functionArns
    public val nextMarker: String? = builder.nextMarker

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListFunctionsByCodeSigningConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListFunctionsByCodeSigningConfigResponse(")
        append("functionArns=$functionArns,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    override fun hashCode(): Int {
        // With functionArns null and nextMarker = "a", the result is 31 * 0 + 97 = 97.
        var result = functionArns?.hashCode() ?: 0
        result = 31 * result + (nextMarker?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListFunctionsByCodeSigningConfigResponse

        if (functionArns != other.functionArns) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListFunctionsByCodeSigningConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionArns: List<String>? = null
        public var nextMarker: String? = null

        @PublishedApi
        internal constructor()

        // Used by copy to start from the current fields. @PublishedApi lets the inline copy reach
        // this internal constructor.
        @PublishedApi
        internal constructor(x: ListFunctionsByCodeSigningConfigResponse) : this() {
            this.functionArns = x.functionArns
            this.nextMarker = x.nextMarker
        }

        @PublishedApi
        internal fun build(): ListFunctionsByCodeSigningConfigResponse = ListFunctionsByCodeSigningConfigResponse(this)

        // Returns this unchanged. Neither field is required, so build cannot fail.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
