package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * events is required: constructing from a Builder throws IllegalArgumentException when it is still
 * null.
 */
public class GetDurableExecutionHistoryResponse private constructor(builder: Builder) {
    /**
     * A list of events in the execution history.
     */
    public val events: List<Event> = requireNotNull(builder.events) { "A non-null value must be provided for events" }
    /**
     * A pagination token to use in a subsequent request to retrieve the next page of results, if any.
     */
    public val nextMarker: String? = builder.nextMarker

    public companion object {
        /**
         * An empty block fails here, because events has no default in the Builder.
         */
        public operator fun invoke(block: Builder.() -> Unit): GetDurableExecutionHistoryResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetDurableExecutionHistoryResponse(")
        append("events=$events,")
        append("nextMarker=$nextMarker")
        append(")")
    }

    override fun hashCode(): Int {
        var result = events.hashCode()
        result = 31 * result + (nextMarker.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetDurableExecutionHistoryResponse

        // Lists compare element by element in order, so the same events in another order are not
        // equal.
        if (events != other.events) return false
        if (nextMarker != other.nextMarker) return false

        return true
    }

    public fun copy(block: Builder.() -> Unit = {}): GetDurableExecutionHistoryResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * A list of events in the execution history.
         */
        public var events: List<Event>? = null
        /**
         * A pagination token to use in a subsequent request to retrieve the next page of results, if any.
         */
        public var nextMarker: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetDurableExecutionHistoryResponse) : this() {
            // Reuses the same list instance rather than copying it.
            this.events = x.events
            this.nextMarker = x.nextMarker
        }

        @PublishedApi
        internal fun build(): GetDurableExecutionHistoryResponse = GetDurableExecutionHistoryResponse(this)

        internal fun correctErrors(): Builder {
            // Supplies an empty list so a response missing events can still be built instead of
            // failing requireNotNull.
            if (events == null) events = emptyList<Event>()
            return this
        }
    }
}
