/*
 * Holds an optional list of Filter values as an immutable object assembled through its Builder.
 * Both invoke and copy apply a caller block to a builder and then build; copy first seeds the
 * builder with this instance's list. equals, hashCode and toString delegate to the list's own
 * implementations, so their results depend on how the Filter elements compare.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * An object that defines the filter criteria that determine whether Lambda sends an event to a function for processing.
 *
 * @param filters
 * A list of filters.
 */
public class FilterCriteria private constructor(builder: Builder) {
    public val filters: List<Filter>? = builder.filters

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FilterCriteria = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FilterCriteria(")
        append("filters=$filters")
        append(")")
    }

    override fun hashCode(): Int {
        var result = filters?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FilterCriteria

        if (filters != other.filters) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): FilterCriteria = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var filters: List<Filter>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: FilterCriteria) : this() {
            // Seeds the builder with the same list reference, so copy keeps the original list
            // unless the block assigns a new one.
            this.filters = x.filters
        }

        @PublishedApi
        internal fun build(): FilterCriteria = FilterCriteria(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
