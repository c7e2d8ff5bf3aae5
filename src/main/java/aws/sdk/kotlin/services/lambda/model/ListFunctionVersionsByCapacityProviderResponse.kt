/*
 * Builds an immutable page value from a Builder through the companion invoke or copy, and both
 * call build on the private constructor. Two of the three fields are taken as they are.
 * functionVersions must be non-null when the constructor runs, or it throws
 * IllegalArgumentException with the given message. correctErrors can replace a null list before
 * build is called. equals, hashCode and toString all cover capacityProviderArn, functionVersions
 * and nextMarker in that order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of the function versions that use a capacity provider.
 */
public class ListFunctionVersionsByCapacityProviderResponse private constructor(builder: Builder) {
    public val capacityProviderArn: String? = builder.capacityProviderArn
    /**
     * requireNotNull is what makes this property non-null. A Builder still holding null fails
     * here, while an empty list passes.
     */
    public val functionVersions: List<FunctionVersionsByCapacityProviderListItem> = requireNotNull(builder.functionVersions) { "A non-null value must be provided for functionVersions" }
    public val nextMarker: String? = builder.nextMarker

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListFunctionVersionsByCapacityProviderResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListFunctionVersionsByCapacityProviderResponse(")
        append("capacityProviderArn=$capacityProviderArn,")
        append("functionVersions=$functionVersions,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    override fun hashCode(): Int {
        var result = capacityProviderArn?.hashCode() ?: 0
        // No null check is needed because the constructor guarantees a list. Under the List
        // contract an empty list hashes to 1, so with the other two fields null the result is 31 *
        // (31 * 0 + 1) + 0 = 31.
        result = 31 * result + (functionVersions.hashCode())
        result = 31 * result + (nextMarker?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListFunctionVersionsByCapacityProviderResponse

        if (capacityProviderArn != other.capacityProviderArn) return false
        // Lists compare element by element in order, so the same versions in a different order
        // make two responses unequal.
        if (functionVersions != other.functionVersions) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    /**
     * Copying an existing instance carries over its non-null list, so build succeeds. Setting
     * functionVersions to null inside block makes build throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListFunctionVersionsByCapacityProviderResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var capacityProviderArn: String? = null
        public var functionVersions: List<FunctionVersionsByCapacityProviderListItem>? = null
        public var nextMarker: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListFunctionVersionsByCapacityProviderResponse) : this() {
            this.capacityProviderArn = x.capacityProviderArn
            this.functionVersions = x.functionVersions
            this.nextMarker = x.nextMarker
        }

        @PublishedApi
        internal fun build(): ListFunctionVersionsByCapacityProviderResponse = ListFunctionVersionsByCapacityProviderResponse(this)

        // Fills each required member the body left out, so build does not throw.
        internal fun correctErrors(): Builder {
            // A list that was set explicitly, even an empty one, is left as is. Only null is
            // replaced.
            if (functionVersions == null) functionVersions = emptyList()
            return this
        }
    }
}
