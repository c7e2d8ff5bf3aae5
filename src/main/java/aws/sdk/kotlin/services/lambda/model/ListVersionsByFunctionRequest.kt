/*
 * Builds an immutable request value from a Builder holding three nullable fields. The companion
 * invoke and copy both run a block against a Builder and call build. build hands the builder to
 * the private constructor, which takes the fields without checks. equals, hashCode and toString
 * walk functionName, marker and maxItems in that order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Names the function whose versions are listed, and the page to list.
 */
public class ListVersionsByFunctionRequest private constructor(builder: Builder) {
    public val functionName: String? = builder.functionName
    public val marker: String? = builder.marker
    public val maxItems: Int? = builder.maxItems

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListVersionsByFunctionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListVersionsByFunctionRequest(")
        append("functionName=$functionName,")
        append("marker=$marker,")
        append("maxItems=$maxItems")
        append(")")
    }

    override fun hashCode(): Int {
        var result = functionName?.hashCode() ?: 0
        result = 31 * result + (marker?.hashCode() ?: 0)
        // An Int hashes to its own value, so maxItems = 50 adds 50, just as maxItems.hashCode()
        // would. Null also adds 0, so null and 0 hash alike while equals still tells them apart.
        result = 31 * result + (maxItems ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListVersionsByFunctionRequest

        if (functionName != other.functionName) return false
        if (marker != other.marker) return false
        // Nullable Ints compare by value, so null differs from 0 here.
        if (maxItems != other.maxItems) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListVersionsByFunctionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionName: String? = null
        public var marker: String? = null
        public var maxItems: Int? = null

        @PublishedApi
        internal constructor()

        // Source for copy. All three fields are carried over, so block only overrides what it
        // sets.
        @PublishedApi
        internal constructor(x: ListVersionsByFunctionRequest) : this() {
            this.functionName = x.functionName
            this.marker = x.marker
            this.maxItems = x.maxItems
        }

        @PublishedApi
        internal fun build(): ListVersionsByFunctionRequest = ListVersionsByFunctionRequest(this)

        // Nothing is required, so the builder is returned as is.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
