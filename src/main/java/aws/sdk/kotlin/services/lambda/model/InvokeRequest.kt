/*
 * Carries the inputs of an invoke call as immutable, nullable fields filled from a Builder, either
 * fresh through the companion invoke or seeded from an existing request by copy. build performs no
 * checks, so any field, functionName included, can be null in a built request. The payload is a
 * byte array, so hashCode and equals treat it by content, while the other fields use their own
 * equality.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InvokeRequest private constructor(builder: Builder) {
    public val clientContext: String? = builder.clientContext
    public val durableExecutionName: String? = builder.durableExecutionName
    public val functionName: String? = builder.functionName
    public val invocationType: InvocationType? = builder.invocationType
    public val logType: LogType? = builder.logType
    public val payload: ByteArray? = builder.payload
    public val qualifier: String? = builder.qualifier
    public val tenantId: String? = builder.tenantId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InvokeRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InvokeRequest(")
        append("clientContext=$clientContext,")
        append("durableExecutionName=$durableExecutionName,")
        append("functionName=$functionName,")
        append("invocationType=$invocationType,")
        append("logType=$logType,")
        // A ByteArray interpolates as its default object string, not its bytes, so this line shows
        // which array is held rather than what it contains.
        append("payload=$payload,")
        append("qualifier=$qualifier,")
        append("tenantId=$tenantId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = clientContext?.hashCode() ?: 0
        result = 31 * result + (durableExecutionName?.hashCode() ?: 0)
        result = 31 * result + (functionName?.hashCode() ?: 0)
        result = 31 * result + (invocationType?.hashCode() ?: 0)
        result = 31 * result + (logType?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with the content-based comparison in equals:
        // two requests whose payloads hold the same bytes in different arrays hash alike.
        result = 31 * result + (payload?.contentHashCode() ?: 0)
        result = 31 * result + (qualifier?.hashCode() ?: 0)
        result = 31 * result + (tenantId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InvokeRequest

        if (clientContext != other.clientContext) return false
        if (durableExecutionName != other.durableExecutionName) return false
        if (functionName != other.functionName) return false
        if (invocationType != other.invocationType) return false
        if (logType != other.logType) return false
        // A null and a non-null payload never match. Two null payloads do match, and two non-null
        // ones match only when contentEquals finds the same bytes in the same order.
        if (payload != null) {
            if (other.payload == null) return false
            if (!payload.contentEquals(other.payload)) return false
        } else if (other.payload != null) return false
        if (qualifier != other.qualifier) return false
        if (tenantId != other.tenantId) return false

        return true
    }

    /**
     * The builder constructor copies field references, so the new request shares the same payload
     * array, and changing that array's bytes is visible through both requests.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InvokeRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var clientContext: String? = null
        public var durableExecutionName: String? = null
        public var functionName: String? = null
        public var invocationType: InvocationType? = null
        public var logType: LogType? = null
        public var payload: ByteArray? = null
        public var qualifier: String? = null
        public var tenantId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InvokeRequest) : this() {
            this.clientContext = x.clientContext
            this.durableExecutionName = x.durableExecutionName
            this.functionName = x.functionName
            this.invocationType = x.invocationType
            this.logType = x.logType
            this.payload = x.payload
            this.qualifier = x.qualifier
            this.tenantId = x.tenantId
        }

        @PublishedApi
        internal fun build(): InvokeRequest = InvokeRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
