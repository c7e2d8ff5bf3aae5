/*
 * Holds an optional pair of integer bounds as an immutable value built through its Builder by the
 * companion invoke or by copy. build() passes the values as given, with no check that the lower
 * bound stays at or below the upper one. equals compares both bounds, and hashCode folds them in
 * order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Upper and lower bounds on a function's execution environments. Either bound may be unset.
 */
public class FunctionScalingConfig private constructor(builder: Builder) {
    public val maxExecutionEnvironments: Int? = builder.maxExecutionEnvironments
    public val minExecutionEnvironments: Int? = builder.minExecutionEnvironments

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): FunctionScalingConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FunctionScalingConfig(")
        append("maxExecutionEnvironments=$maxExecutionEnvironments,")
        append("minExecutionEnvironments=$minExecutionEnvironments")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: max 10 and min 2 give 31 * 10 + 2 = 312, while max 2 and min 10 give 31 * 2 +
        // 10 = 72. Swapping the bounds therefore changes the hash.
        var result = maxExecutionEnvironments?.hashCode() ?: 0
        result = 31 * result + (minExecutionEnvironments?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FunctionScalingConfig

        if (maxExecutionEnvironments != other.maxExecutionEnvironments) return false
        if (minExecutionEnvironments != other.minExecutionEnvironments) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): FunctionScalingConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maxExecutionEnvironments: Int? = null
        public var minExecutionEnvironments: Int? = null

        @PublishedApi
        internal constructor()

        // Used by copy, which is public inline; @PublishedApi is what lets it call this internal
        // constructor.
        @PublishedApi
        internal constructor(x: FunctionScalingConfig) : this() {
            this.maxExecutionEnvironments = x.maxExecutionEnvironments
            this.minExecutionEnvironments = x.minExecutionEnvironments
        }

        @PublishedApi
        internal fun build(): FunctionScalingConfig = FunctionScalingConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
