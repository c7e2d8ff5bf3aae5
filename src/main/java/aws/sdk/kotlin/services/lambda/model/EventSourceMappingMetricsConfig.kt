/*
 * Wraps an optional list of metrics in an immutable object made only through its nested Builder,
 * reached by the companion invoke or by copy. Equality and hash delegate to the list, so two
 * configs match when their lists hold equal elements in the same order. A null list never equals
 * an empty one.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EventSourceMappingMetricsConfig private constructor(builder: Builder) {
    public val metrics: List<EventSourceMappingMetric>? = builder.metrics

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EventSourceMappingMetricsConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EventSourceMappingMetricsConfig(")
        append("metrics=$metrics")
        append(")")
    }

    override fun hashCode(): Int {
        var result = metrics?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EventSourceMappingMetricsConfig

        if (metrics != other.metrics) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EventSourceMappingMetricsConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var metrics: List<EventSourceMappingMetric>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EventSourceMappingMetricsConfig) : this() {
            // Assigns the same list reference rather than a new list, so a copy that keeps metrics
            // shares the original's list object.
            this.metrics = x.metrics
        }

        @PublishedApi
        internal fun build(): EventSourceMappingMetricsConfig = EventSourceMappingMetricsConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
