/*
 * Holds the reply of a streaming invoke as immutable fields: a status code, two strings and a Flow
 * of events, built through a Builder. The flow's elements are InvokeComplete, PayloadChunk or
 * SdkUnknown values of InvokeWithResponseStreamResponseEvent, and nothing in this class collects
 * them.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlinx.coroutines.flow.Flow

public class InvokeWithResponseStreamResponse private constructor(builder: Builder) {
    public val eventStream: Flow<InvokeWithResponseStreamResponseEvent>? = builder.eventStream
    public val executedVersion: String? = builder.executedVersion
    public val responseStreamContentType: String? = builder.responseStreamContentType
    public val statusCode: Int? = builder.statusCode

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InvokeWithResponseStreamResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InvokeWithResponseStreamResponse(")
        // Interpolates the flow object itself; no events are read to build this string.
        append("eventStream=$eventStream,")
        append("executedVersion=$executedVersion,")
        append("responseStreamContentType=$responseStreamContentType,")
        append("statusCode=$statusCode")
        append(")")
    }

    override fun hashCode(): Int {
        // The flow contributes its own hashCode, which this class does not define, so two
        // responses whose flows emit the same events need not hash alike.
        var result = eventStream?.hashCode() ?: 0
        result = 31 * result + (executedVersion?.hashCode() ?: 0)
        result = 31 * result + (responseStreamContentType?.hashCode() ?: 0)
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InvokeWithResponseStreamResponse

        // Flows are compared with their own equals, without collecting any events, so equality
        // here says nothing about the events they would emit.
        if (eventStream != other.eventStream) return false
        if (executedVersion != other.executedVersion) return false
        if (responseStreamContentType != other.responseStreamContentType) return false
        if (statusCode != other.statusCode) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InvokeWithResponseStreamResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var eventStream: Flow<InvokeWithResponseStreamResponseEvent>? = null
        public var executedVersion: String? = null
        public var responseStreamContentType: String? = null
        public var statusCode: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InvokeWithResponseStreamResponse) : this() {
            // The copy shares the same flow object with its source, so collecting it through one
            // response collects the same flow as through the other.
            this.eventStream = x.eventStream
            this.executedVersion = x.executedVersion
            this.responseStreamContentType = x.responseStreamContentType
            this.statusCode = x.statusCode
        }

        @PublishedApi
        internal fun build(): InvokeWithResponseStreamResponse = InvokeWithResponseStreamResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
