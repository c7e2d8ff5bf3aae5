/*
 * Holds an optional map of environment variable names to values. The companion invoke runs a block
 * on an empty Builder and builds it, while copy first seeds a Builder from an existing instance,
 * so the block only has to change what differs.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The environment variables sent with a function configuration.
 */
public class Environment private constructor(builder: Builder) {
    public val variables: Map<String, String>? = builder.variables

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Environment = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Environment(")
        append("variables=$variables")
        append(")")
    }

    override fun hashCode(): Int {
        var result = variables?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Environment

        // Map equality compares entries and ignores order, so the same pairs in any order give
        // equal instances; a null map equals only null, never an empty map.
        if (variables != other.variables) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Environment = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var variables: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Environment) : this() {
            this.variables = x.variables
        }

        @PublishedApi
        internal fun build(): Environment = Environment(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
