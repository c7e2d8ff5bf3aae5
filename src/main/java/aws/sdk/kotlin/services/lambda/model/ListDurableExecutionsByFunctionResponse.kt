/*
 * Carries one page of durable execution results plus nextMarker as an immutable value assembled by
 * a nested Builder. The companion invoke builds from a fresh Builder, while copy seeds a Builder
 * from this instance, applies the lambda and builds a separate object. equals, hashCode and
 * toString all cover both fields, so two responses with equal lists and markers are equal and hash
 * alike.
 */
package aws.sdk.kotlin.services.lambda.model

public class ListDurableExecutionsByFunctionResponse private constructor(builder: Builder) {
    public val durableExecutions: List<Execution>? = builder.durableExecutions
    public val nextMarker: String? = builder.nextMarker

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListDurableExecutionsByFunctionResponse =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListDurableExecutionsByFunctionResponse(")
        append("durableExecutions=$durableExecutions,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    override fun hashCode(): Int {
        var result = durableExecutions?.hashCode() ?: 0
        result = 31 * result + (nextMarker?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or different-class argument ends the check at once. Otherwise durableExecutions
        // is compared with List equality, element by element in order.
        if (other == null || this::class != other::class) return false

        other as ListDurableExecutionsByFunctionResponse

        if (durableExecutions != other.durableExecutions) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListDurableExecutionsByFunctionResponse {
        val builder = Builder(this)
        builder.apply(block)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var durableExecutions: List<Execution>? = null
        public var nextMarker: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListDurableExecutionsByFunctionResponse) : this() {
            this.durableExecutions = x.durableExecutions
            this.nextMarker = x.nextMarker
        }

        @PublishedApi
        internal fun build(): ListDurableExecutionsByFunctionResponse =
            ListDurableExecutionsByFunctionResponse(this)

        /**
         * Hands back the same Builder without touching durableExecutions or nextMarker.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
