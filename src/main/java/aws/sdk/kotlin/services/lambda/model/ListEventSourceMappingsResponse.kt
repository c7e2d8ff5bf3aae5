/*
 * Holds a list of event source mapping configurations and a nextMarker string as a value that
 * cannot change once built, made through Builder. invoke and copy fill a Builder, and build passes
 * it to the private constructor. toString, hashCode and equals all cover both fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListEventSourceMappingsResponse private constructor(builder: Builder) {
    /**
     * Takes the builder's list reference as is, with no copy made here. Changes to a mutable list
     * passed in would show through.
     */
    public val eventSourceMappings: List<EventSourceMappingConfiguration>? = builder.eventSourceMappings
    public val nextMarker: String? = builder.nextMarker

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListEventSourceMappingsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListEventSourceMappingsResponse(")
        append("eventSourceMappings=$eventSourceMappings,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    /**
     * An empty list hashes to 1, while null adds 0. Example: an empty list with nextMarker null
     * gives 31*1+0 = 31; with both null the result is 0.
     */
    override fun hashCode(): Int {
        var result = eventSourceMappings?.hashCode() ?: 0
        result = 31 * result + (nextMarker?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListEventSourceMappingsResponse

        // Uses list equality, which checks size and then elements in order. A null list never
        // equals an empty one.
        if (eventSourceMappings != other.eventSourceMappings) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListEventSourceMappingsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var eventSourceMappings: List<EventSourceMappingConfiguration>? = null
        public var nextMarker: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListEventSourceMappingsResponse) : this() {
            // The new builder shares this response's list object rather than copying it.
            this.eventSourceMappings = x.eventSourceMappings
            this.nextMarker = x.nextMarker
        }

        @PublishedApi
        internal fun build(): ListEventSourceMappingsResponse = ListEventSourceMappingsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
