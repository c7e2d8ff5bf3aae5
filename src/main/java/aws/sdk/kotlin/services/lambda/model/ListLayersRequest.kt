/*
 * Builds an immutable request value from a Builder holding four nullable fields. invoke starts
 * from an empty Builder and copy from Builder(this). Both then run the block and call build, which
 * hands the builder to the private constructor. No field is checked, so a request with nothing set
 * builds. equals, hashCode and toString read compatibleArchitecture, compatibleRuntime, marker and
 * maxItems in declaration order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Lists layers. Every field is optional and goes into the query only when set.
 */
public class ListLayersRequest private constructor(builder: Builder) {
    public val compatibleArchitecture: Architecture? = builder.compatibleArchitecture
    public val compatibleRuntime: Runtime? = builder.compatibleRuntime
    public val marker: String? = builder.marker
    public val maxItems: Int? = builder.maxItems

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListLayersRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListLayersRequest(")
        append("compatibleArchitecture=$compatibleArchitecture,")
        append("compatibleRuntime=$compatibleRuntime,")
        append("marker=$marker,")
        append("maxItems=$maxItems")
        append(")")
    }

    override fun hashCode(): Int {
        // With only marker = "a" set, the steps give 0, 0, 31 * 0 + 97 = 97, then 31 * 97 + 0 =
        // 3007.
        var result = compatibleArchitecture?.hashCode() ?: 0
        result = 31 * result + (compatibleRuntime?.hashCode() ?: 0)
        result = 31 * result + (marker?.hashCode() ?: 0)
        result = 31 * result + (maxItems?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes before the cast means the cast below cannot throw.
        if (other == null || this::class != other::class) return false

        other as ListLayersRequest

        if (compatibleArchitecture != other.compatibleArchitecture) return false
        if (compatibleRuntime != other.compatibleRuntime) return false
        if (marker != other.marker) return false
        if (maxItems != other.maxItems) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListLayersRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var compatibleArchitecture: Architecture? = null
        public var compatibleRuntime: Runtime? = null
        public var marker: String? = null
        public var maxItems: Int? = null

        @PublishedApi
        internal constructor()

        // Backs copy. Each field is carried over, so block only overrides the ones it sets.
        @PublishedApi
        internal constructor(x: ListLayersRequest) : this() {
            this.compatibleArchitecture = x.compatibleArchitecture
            this.compatibleRuntime = x.compatibleRuntime
            this.marker = x.marker
            this.maxItems = x.maxItems
        }

        @PublishedApi
        internal fun build(): ListLayersRequest = ListLayersRequest(this)

        // Returns this unchanged. No field needs a default before build.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
