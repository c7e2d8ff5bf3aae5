/*
 * Holds the state of one durable execution as an immutable value built through its Builder by the
 * companion invoke or by copy. Three nested properties have block setters on the Builder that
 * build them in place. status, the two Instant timestamps and the plain string fields are assigned
 * directly. equals compares all thirteen properties in declaration order and returns at the first
 * mismatch.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One durable execution.
 */
public class GetDurableExecutionResponse private constructor(builder: Builder) {
    public val durableConfig: DurableConfig? = builder.durableConfig
    public val durableExecutionArn: String? = builder.durableExecutionArn
    public val durableExecutionName: String? = builder.durableExecutionName
    public val endTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.endTimestamp
    public val error: ErrorObject? = builder.error
    /**
     * Nullable Boolean: null, true and false are three distinct values to equals.
     */
    public val executionDataIncluded: Boolean? = builder.executionDataIncluded
    public val functionArn: String? = builder.functionArn
    /**
     * inputPayload and result are kept as opaque strings; nothing here parses or checks them.
     */
    public val inputPayload: String? = builder.inputPayload
    public val result: String? = builder.result
    /**
     * startTimestamp and endTimestamp are independent, and no order between them is enforced when
     * building.
     */
    public val startTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.startTimestamp
    /**
     * status has no block setter, so an ExecutionStatus value must be assigned directly.
     */
    public val status: ExecutionStatus? = builder.status
    public val traceHeader: TraceHeader? = builder.traceHeader
    public val version: String? = builder.version

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetDurableExecutionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetDurableExecutionResponse(")
        append("durableConfig=$durableConfig,")
        append("durableExecutionArn=$durableExecutionArn,")
        append("durableExecutionName=$durableExecutionName,")
        append("endTimestamp=$endTimestamp,")
        append("error=$error,")
        append("executionDataIncluded=$executionDataIncluded,")
        append("functionArn=$functionArn,")
        append("inputPayload=$inputPayload,")
        append("result=$result,")
        append("startTimestamp=$startTimestamp,")
        append("status=$status,")
        append("traceHeader=$traceHeader,")
        append("version=$version")
        append(")")
    }

    override fun hashCode(): Int {
        var result = durableConfig?.hashCode() ?: 0
        result = 31 * result + (durableExecutionArn?.hashCode() ?: 0)
        result = 31 * result + (durableExecutionName?.hashCode() ?: 0)
        result = 31 * result + (endTimestamp?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (executionDataIncluded?.hashCode() ?: 0)
        result = 31 * result + (functionArn?.hashCode() ?: 0)
        result = 31 * result + (inputPayload?.hashCode() ?: 0)
        result = 31 * result + (result?.hashCode() ?: 0)
        result = 31 * result + (startTimestamp?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (traceHeader?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    /**
     * A difference in an early field such as durableConfig ends the check before any later field
     * is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetDurableExecutionResponse

        if (durableConfig != other.durableConfig) return false
        if (durableExecutionArn != other.durableExecutionArn) return false
        if (durableExecutionName != other.durableExecutionName) return false
        if (endTimestamp != other.endTimestamp) return false
        if (error != other.error) return false
        if (executionDataIncluded != other.executionDataIncluded) return false
        if (functionArn != other.functionArn) return false
        if (inputPayload != other.inputPayload) return false
        if (result != other.result) return false
        if (startTimestamp != other.startTimestamp) return false
        if (status != other.status) return false
        if (traceHeader != other.traceHeader) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Starts from a Builder seeded with every property of this object, so the block only needs to
     * set what changes. Nested objects are shared, not rebuilt.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetDurableExecutionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var durableConfig: DurableConfig? = null
        public var durableExecutionArn: String? = null
        public var durableExecutionName: String? = null
        public var endTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var error: ErrorObject? = null
        public var executionDataIncluded: Boolean? = null
        public var functionArn: String? = null
        public var inputPayload: String? = null
        public var result: String? = null
        public var startTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var status: ExecutionStatus? = null
        public var traceHeader: TraceHeader? = null
        public var version: String? = null

        @PublishedApi
        internal constructor()

        // Copies each reference as is; @PublishedApi lets the public inline copy call this
        // constructor.
        @PublishedApi
        internal constructor(x: GetDurableExecutionResponse) : this() {
            this.durableConfig = x.durableConfig
            this.durableExecutionArn = x.durableExecutionArn
            this.durableExecutionName = x.durableExecutionName
            this.endTimestamp = x.endTimestamp
            this.error = x.error
            this.executionDataIncluded = x.executionDataIncluded
            this.functionArn = x.functionArn
            this.inputPayload = x.inputPayload
            this.result = x.result
            this.startTimestamp = x.startTimestamp
            this.status = x.status
            this.traceHeader = x.traceHeader
            this.version = x.version
        }

        // Passes this builder to the private constructor, which reads each property once. Later
        // changes to the builder do not reach the built object.
        @PublishedApi
        internal fun build(): GetDurableExecutionResponse = GetDurableExecutionResponse(this)

        // Replaces durableConfig with a value built from the block; an earlier value is dropped,
        // not merged.
        public fun durableConfig(block: DurableConfig.Builder.() -> kotlin.Unit) {
            this.durableConfig = DurableConfig.invoke(block)
        }

        // Builds a fresh ErrorObject from the block and overwrites any error set before, so two
        // calls keep only the second.
        public fun error(block: ErrorObject.Builder.() -> kotlin.Unit) {
            this.error = ErrorObject.invoke(block)
        }

        // The same replace-not-merge rule applies to traceHeader.
        public fun traceHeader(block: TraceHeader.Builder.() -> kotlin.Unit) {
            this.traceHeader = TraceHeader.invoke(block)
        }

        // Returns the builder with nothing changed.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
