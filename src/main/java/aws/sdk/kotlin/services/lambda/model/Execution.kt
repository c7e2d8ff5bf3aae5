/*
 * Holds seven optional fields in an immutable object that only its Builder can create, through the
 * companion invoke or copy. build passes the whole builder to the private constructor, which reads
 * each field once, so later changes to that builder never reach the built object. equals, hashCode
 * and toString each walk the same seven fields in the same order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One durable execution of a function, as a list of executions holds it.
 */
public class Execution private constructor(builder: Builder) {
    public val durableExecutionArn: String? = builder.durableExecutionArn
    public val durableExecutionName: String? = builder.durableExecutionName
    public val endTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.endTimestamp
    public val functionArn: String? = builder.functionArn
    public val kmsKeyArn: String? = builder.kmsKeyArn
    public val startTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.startTimestamp
    public val status: ExecutionStatus? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Execution = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Execution(")
        append("durableExecutionArn=$durableExecutionArn,")
        append("durableExecutionName=$durableExecutionName,")
        append("endTimestamp=$endTimestamp,")
        append("functionArn=$functionArn,")
        append("kmsKeyArn=$kmsKeyArn,")
        append("startTimestamp=$startTimestamp,")
        append("status=$status")
        append(")")
    }

    /**
     * Folds the fields with the usual 31 multiplier, counting null as 0. With only
     * durableExecutionArn set to a string with hash h, the result is h times 31^6 = 887503681,
     * wrapping on Int overflow. An execution with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = durableExecutionArn?.hashCode() ?: 0
        result = 31 * result + (durableExecutionName?.hashCode() ?: 0)
        result = 31 * result + (endTimestamp?.hashCode() ?: 0)
        result = 31 * result + (functionArn?.hashCode() ?: 0)
        result = 31 * result + (kmsKeyArn?.hashCode() ?: 0)
        result = 31 * result + (startTimestamp?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, then compares field by field. Two executions
        // match only when all seven fields are equal, with null equal only to null.
        if (other == null || this::class != other::class) return false

        other as Execution

        if (durableExecutionArn != other.durableExecutionArn) return false
        if (durableExecutionName != other.durableExecutionName) return false
        if (endTimestamp != other.endTimestamp) return false
        if (functionArn != other.functionArn) return false
        if (kmsKeyArn != other.kmsKeyArn) return false
        if (startTimestamp != other.startTimestamp) return false
        if (status != other.status) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Execution = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var durableExecutionArn: String? = null
        public var durableExecutionName: String? = null
        public var endTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var functionArn: String? = null
        public var kmsKeyArn: String? = null
        public var startTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var status: ExecutionStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Execution) : this() {
            this.durableExecutionArn = x.durableExecutionArn
            this.durableExecutionName = x.durableExecutionName
            this.endTimestamp = x.endTimestamp
            this.functionArn = x.functionArn
            this.kmsKeyArn = x.kmsKeyArn
            this.startTimestamp = x.startTimestamp
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): Execution = Execution(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
