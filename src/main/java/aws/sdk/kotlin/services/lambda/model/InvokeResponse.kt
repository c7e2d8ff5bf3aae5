/*
 * Holds the result of an invoke call as immutable, nullable fields, assembled through the same
 * builder flow as the other models: companion invoke for a new value, copy for a modified one.
 * Only payload needs special handling in equals and hashCode, because arrays compare by identity
 * by default.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InvokeResponse private constructor(builder: Builder) {
    public val durableExecutionArn: String? = builder.durableExecutionArn
    public val executedVersion: String? = builder.executedVersion
    public val functionError: String? = builder.functionError
    public val logResult: String? = builder.logResult
    public val payload: ByteArray? = builder.payload
    public val statusCode: Int? = builder.statusCode

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InvokeResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InvokeResponse(")
        append("durableExecutionArn=$durableExecutionArn,")
        append("executedVersion=$executedVersion,")
        append("functionError=$functionError,")
        append("logResult=$logResult,")
        append("payload=$payload,")
        append("statusCode=$statusCode")
        append(")")
    }

    /**
     * Example: statusCode 200 with all other fields null gives 0 through the first five steps and
     * 31 * 0 + 200 = 200 at the last, since an Int hashes to its own value.
     */
    override fun hashCode(): Int {
        var result = durableExecutionArn?.hashCode() ?: 0
        result = 31 * result + (executedVersion?.hashCode() ?: 0)
        result = 31 * result + (functionError?.hashCode() ?: 0)
        result = 31 * result + (logResult?.hashCode() ?: 0)
        result = 31 * result + (payload?.contentHashCode() ?: 0)
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InvokeResponse

        if (durableExecutionArn != other.durableExecutionArn) return false
        if (executedVersion != other.executedVersion) return false
        if (functionError != other.functionError) return false
        if (logResult != other.logResult) return false
        // Compares payload bytes with contentEquals after handling nulls, so a response rebuilt
        // with a fresh array holding the same bytes still equals the original.
        if (payload != null) {
            if (other.payload == null) return false
            if (!payload.contentEquals(other.payload)) return false
        } else if (other.payload != null) return false
        if (statusCode != other.statusCode) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InvokeResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var durableExecutionArn: String? = null
        public var executedVersion: String? = null
        public var functionError: String? = null
        public var logResult: String? = null
        public var payload: ByteArray? = null
        public var statusCode: Int? = null

        @PublishedApi
        internal constructor()

        // Assigns each field as is; the payload array is shared with the source, not duplicated,
        // so a copy and its source see the same bytes.
        @PublishedApi
        internal constructor(x: InvokeResponse) : this() {
            this.durableExecutionArn = x.durableExecutionArn
            this.executedVersion = x.executedVersion
            this.functionError = x.functionError
            this.logResult = x.logResult
            this.payload = x.payload
            this.statusCode = x.statusCode
        }

        @PublishedApi
        internal fun build(): InvokeResponse = InvokeResponse(this)

        // Returns the builder unchanged; nothing is filled in or corrected before build.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
