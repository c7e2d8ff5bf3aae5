/*
 * Builds an immutable page value from a Builder through invoke or copy, and both call build on the
 * private constructor. Both fields are nullable and taken unchecked. equals, hashCode and toString
 * follow the declaration order, with nextMarker first.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of a function's versions, and the marker of the next page.
 */
public class ListVersionsByFunctionResponse private constructor(builder: Builder) {
    public val nextMarker: String? = builder.nextMarker
    public val versions: List<FunctionConfiguration>? = builder.versions

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListVersionsByFunctionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListVersionsByFunctionResponse(")
        append("nextMarker=$nextMarker,")
        append("versions=$versions")
        append(")")
    }

    override fun hashCode(): Int {
        // With nextMarker null and an empty versions list, the result is 31 * 0 + 1 = 1.
        var result = nextMarker?.hashCode() ?: 0
        result = 31 * result + (versions?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListVersionsByFunctionResponse

        if (nextMarker != other.nextMarker) return false
        // Lists compare element by element in order.
        if (versions != other.versions) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListVersionsByFunctionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextMarker: String? = null
        public var versions: List<FunctionConfiguration>? = null

        @PublishedApi
        internal constructor()

        // Source for copy, and it carries both fields over.
        @PublishedApi
        internal constructor(x: ListVersionsByFunctionResponse) : this() {
            this.nextMarker = x.nextMarker
            this.versions = x.versions
        }

        @PublishedApi
        internal fun build(): ListVersionsByFunctionResponse = ListVersionsByFunctionResponse(this)

        // Returns this unchanged, so a missing versions list stays null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
