/*
 * Holds one page of operations together with a marker string, and the object cannot change once
 * built. Callers create it through the companion invoke or through copy. Each runs a lambda on a
 * Builder and then calls build, whose private constructor reads both builder fields once. equals,
 * hashCode and toString all use nextMarker and operations, in that order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The operations of a durable execution's state, one page at a time.
 */
public class GetDurableExecutionStateResponse private constructor(builder: Builder) {
    public val nextMarker: String? = builder.nextMarker
    public val operations: List<Operation>? = builder.operations

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetDurableExecutionStateResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetDurableExecutionStateResponse(")
        append("nextMarker=$nextMarker,")
        append("operations=$operations")
        append(")")
    }

    override fun hashCode(): Int {
        var result = nextMarker?.hashCode() ?: 0
        // Folds the two hashes as 31 times the first plus the second, with null counting as 0, so
        // with both fields null the hash is 0.
        result = 31 * result + (operations?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetDurableExecutionStateResponse

        if (nextMarker != other.nextMarker) return false
        if (operations != other.operations) return false

        return true
    }

    /**
     * Seeds a Builder from this instance, lets block override fields, then builds a new object;
     * fields block leaves alone, including the operations list reference, carry over as they are.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetDurableExecutionStateResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextMarker: String? = null
        public var operations: List<Operation>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetDurableExecutionStateResponse) : this() {
            this.nextMarker = x.nextMarker
            this.operations = x.operations
        }

        @PublishedApi
        internal fun build(): GetDurableExecutionStateResponse = GetDurableExecutionStateResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
