/*
 * Holds a list of function event invoke configs and a nextMarker string as a value that cannot
 * change once built. invoke and copy fill a Builder, and build passes it to the private
 * constructor. toString, hashCode and equals all cover both fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListFunctionEventInvokeConfigsResponse private constructor(builder: Builder) {
    /**
     * The builder's list object is kept by reference; no copy is taken here.
     */
    public val functionEventInvokeConfigs: List<FunctionEventInvokeConfig>? = builder.functionEventInvokeConfigs
    public val nextMarker: String? = builder.nextMarker

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListFunctionEventInvokeConfigsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListFunctionEventInvokeConfigsResponse(")
        append("functionEventInvokeConfigs=$functionEventInvokeConfigs,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    /**
     * List hashing starts at 1 and folds each element in order. An empty list with a null
     * nextMarker therefore gives 31, and two null fields give 0.
     */
    override fun hashCode(): Int {
        var result = functionEventInvokeConfigs?.hashCode() ?: 0
        result = 31 * result + (nextMarker?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListFunctionEventInvokeConfigsResponse

        // Lists match only with the same size and equal elements in the same order. Null and an
        // empty list differ.
        if (functionEventInvokeConfigs != other.functionEventInvokeConfigs) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    /**
     * copy { nextMarker = null } keeps the list reference while clearing the marker.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListFunctionEventInvokeConfigsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionEventInvokeConfigs: List<FunctionEventInvokeConfig>? = null
        public var nextMarker: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListFunctionEventInvokeConfigsResponse) : this() {
            // Shares the list object with the source response.
            this.functionEventInvokeConfigs = x.functionEventInvokeConfigs
            this.nextMarker = x.nextMarker
        }

        @PublishedApi
        internal fun build(): ListFunctionEventInvokeConfigsResponse = ListFunctionEventInvokeConfigsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
