/*
 * Holds a list of function URL configs and a nextMarker string as a value that cannot change once
 * built, made through Builder. invoke and copy fill a Builder, and build passes it to the private
 * constructor. toString, hashCode and equals cover both fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListFunctionUrlConfigsResponse private constructor(builder: Builder) {
    /**
     * Holds the builder's list reference directly, without copying it.
     */
    public val functionUrlConfigs: List<FunctionUrlConfig>? = builder.functionUrlConfigs
    public val nextMarker: String? = builder.nextMarker

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListFunctionUrlConfigsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListFunctionUrlConfigsResponse(")
        append("functionUrlConfigs=$functionUrlConfigs,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    /**
     * An empty list contributes 1 and a null one 0. So an empty list and null nextMarker give 31,
     * while both null give 0.
     */
    override fun hashCode(): Int {
        var result = functionUrlConfigs?.hashCode() ?: 0
        result = 31 * result + (nextMarker?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListFunctionUrlConfigsResponse

        // List equality checks size, then each element in order.
        if (functionUrlConfigs != other.functionUrlConfigs) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListFunctionUrlConfigsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionUrlConfigs: List<FunctionUrlConfig>? = null
        public var nextMarker: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListFunctionUrlConfigsResponse) : this() {
            this.functionUrlConfigs = x.functionUrlConfigs
            this.nextMarker = x.nextMarker
        }

        @PublishedApi
        internal fun build(): ListFunctionUrlConfigsResponse = ListFunctionUrlConfigsResponse(this)

        // Returns the builder untouched; no field is adjusted.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
