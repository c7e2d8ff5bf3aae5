/*
 * Wraps one optional filter pattern string in an immutable value that callers create through a DSL
 * block on its Builder. invoke starts from an empty builder and copy from one seeded with this
 * instance's pattern. Both finish with build, which hands the builder to the private constructor.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * A structure within a `FilterCriteria` object that defines an event filtering pattern.
 *
 * @param pattern
 * A filter pattern.
 */
public class Filter private constructor(builder: Builder) {
    public val pattern: String? = builder.pattern

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Filter = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Filter(")
        append("pattern=$pattern")
        append(")")
    }

    override fun hashCode(): Int {
        // A null pattern hashes to 0, which keeps hashing consistent with equals, since equals
        // treats two null patterns as equal.
        var result = pattern?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Filter

        if (pattern != other.pattern) return false

        return true
    }

    /**
     * With the default empty block the result is a new instance equal to this one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Filter = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var pattern: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Filter) : this() {
            this.pattern = x.pattern
        }

        @PublishedApi
        internal fun build(): Filter = Filter(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
