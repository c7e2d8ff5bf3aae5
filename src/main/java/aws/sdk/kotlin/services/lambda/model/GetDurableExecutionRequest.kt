/*
 * Holds an execution ARN and an optional flag as an immutable request value, built through its
 * Builder by the companion invoke or by copy. The flag is a nullable Boolean with three states,
 * and equals keeps null distinct from false. hashCode folds the ARN and then the flag with
 * multiplier 31.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Asks for one durable execution by its ARN.
 */
public class GetDurableExecutionRequest private constructor(builder: Builder) {
    public val durableExecutionArn: String? = builder.durableExecutionArn
    public val includeExecutionData: Boolean? = builder.includeExecutionData

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetDurableExecutionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetDurableExecutionRequest(")
        append("durableExecutionArn=$durableExecutionArn,")
        append("includeExecutionData=$includeExecutionData")
        append(")")
    }

    override fun hashCode(): Int {
        var result = durableExecutionArn?.hashCode() ?: 0
        // Example: a null ARN with includeExecutionData true gives 31 * 0 + 1231 = 1231, and false
        // gives 1237, which are Boolean's standard hashes; a null flag gives 0.
        result = 31 * result + (includeExecutionData?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetDurableExecutionRequest

        if (durableExecutionArn != other.durableExecutionArn) return false
        if (includeExecutionData != other.includeExecutionData) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetDurableExecutionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var durableExecutionArn: String? = null
        public var includeExecutionData: Boolean? = null

        @PublishedApi
        internal constructor()

        // Seeds the builder for copy; @PublishedApi lets the inline copy reach it.
        @PublishedApi
        internal constructor(x: GetDurableExecutionRequest) : this() {
            this.durableExecutionArn = x.durableExecutionArn
            this.includeExecutionData = x.includeExecutionData
        }

        @PublishedApi
        internal fun build(): GetDurableExecutionRequest = GetDurableExecutionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
