package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * <p>Specify a function name to list aliases.</p>
 */
public class ListAliasesRequest private constructor(builder: Builder) {
    /**
     * <p>The name of the Lambda function.</p>
     */
    public val functionName: String? = builder.functionName
    /**
     * <p>Specify a function version to only list aliases that invoke that version.</p>
     */
    public val functionVersion: String? = builder.functionVersion
    /**
     * <p>Specify the pagination token that's returned by a previous request to retrieve the next page of results.</p>
     */
    public val marker: String? = builder.marker
    /**
     * <p>Limit the number of aliases returned.</p>
     */
    public val maxItems: Int? = builder.maxItems

    /**
     * Fields the block does not set stay null, so marker and maxItems are left out unless given.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListAliasesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListAliasesRequest(")
        append("functionName=$functionName,")
        append("functionVersion=$functionVersion,")
        append("marker=$marker,")
        append("maxItems=$maxItems")
        append(")")
    }

    /**
     * Null fields add 0 and each step multiplies by 31, so reordering these lines changes the
     * hash.
     */
    override fun hashCode(): Int {
        var result = functionName?.hashCode() ?: 0
        result = 31 * result + (functionVersion?.hashCode() ?: 0)
        result = 31 * result + (marker?.hashCode() ?: 0)
        // An Int's hash is its own value, so maxItems = 5 adds 5. Null and 0 both add 0 here, but
        // equals still tells them apart.
        result = 31 * result + (maxItems ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListAliasesRequest

        if (functionName != other.functionName) return false
        if (functionVersion != other.functionVersion) return false
        if (marker != other.marker) return false
        // Compares boxed Int? values by value, so two requests with null maxItems are equal.
        if (maxItems != other.maxItems) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListAliasesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * <p>The name of the Lambda function.</p>
         */
        public var functionName: String? = null
        /**
         * <p>Specify a function version to only list aliases that invoke that version.</p>
         */
        public var functionVersion: String? = null
        /**
         * <p>Specify the pagination token that's returned by a previous request to retrieve the next page of results.</p>
         */
        public var marker: String? = null
        /**
         * <p>Limit the number of aliases returned.</p>
         */
        public var maxItems: Int? = null

        @PublishedApi
        internal constructor()

        // Carries marker over too. copy { marker = next } therefore asks for the following page
        // with the same function, version and page size.
        @PublishedApi
        internal constructor(x: ListAliasesRequest) : this() {
            this.functionName = x.functionName
            this.functionVersion = x.functionVersion
            this.marker = x.marker
            this.maxItems = x.maxItems
        }

        @PublishedApi
        internal fun build(): ListAliasesRequest = ListAliasesRequest(this)

        // Applies no corrections and returns the same builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
