/*
 * Carries five optional fields, including a lastModified Instant, as an immutable value. A Builder
 * is filled by a lambda, and build() passes it to the private constructor, which snapshots each
 * field so later builder edits don't affect the result. copy() seeds a Builder from an existing
 * response, applies the block and builds a new one. toString, equals and hashCode each walk the
 * fields in the same declared order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class UpdateFunctionEventInvokeConfigResponse private constructor(builder: Builder) {
    val destinationConfig: DestinationConfig? = builder.destinationConfig
    val functionArn: String? = builder.functionArn
    val lastModified: Instant? = builder.lastModified
    val maximumEventAgeInSeconds: Int? = builder.maximumEventAgeInSeconds
    val maximumRetryAttempts: Int? = builder.maximumRetryAttempts

    companion object {
        /**
         * Entry point for construction, Builder().apply(block).build(); fields the block never
         * sets remain null.
         */
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("UpdateFunctionEventInvokeConfigResponse(")
        append("destinationConfig=$destinationConfig,")
        append("functionArn=$functionArn,")
        append("lastModified=$lastModified,")
        append("maximumEventAgeInSeconds=$maximumEventAgeInSeconds,")
        append("maximumRetryAttempts=$maximumRetryAttempts")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: with only maximumEventAgeInSeconds = 60 set, result is 0 through lastModified,
        // becomes 60 at that field, then 31 * 60 + 0 = 1860 after maximumRetryAttempts.
        var result = destinationConfig?.hashCode() ?: 0
        result = 31 * result + (functionArn?.hashCode() ?: 0)
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        result = 31 * result + (maximumEventAgeInSeconds?.hashCode() ?: 0)
        result = 31 * result + (maximumRetryAttempts?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an object of exactly this class can be equal; lastModified equality then rests on
        // Instant's own equals.
        if (other == null || this::class != other::class) return false

        other as UpdateFunctionEventInvokeConfigResponse

        if (destinationConfig != other.destinationConfig) return false
        if (functionArn != other.functionArn) return false
        if (lastModified != other.lastModified) return false
        if (maximumEventAgeInSeconds != other.maximumEventAgeInSeconds) return false
        if (maximumRetryAttempts != other.maximumRetryAttempts) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): UpdateFunctionEventInvokeConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var destinationConfig: DestinationConfig? = null
        var functionArn: String? = null
        var lastModified: Instant? = null
        var maximumEventAgeInSeconds: Int? = null
        var maximumRetryAttempts: Int? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateFunctionEventInvokeConfigResponse) : this() {
            this.destinationConfig = x.destinationConfig
            this.functionArn = x.functionArn
            this.lastModified = x.lastModified
            this.maximumEventAgeInSeconds = x.maximumEventAgeInSeconds
            this.maximumRetryAttempts = x.maximumRetryAttempts
        }
        @PublishedApi
        internal fun build(): UpdateFunctionEventInvokeConfigResponse = UpdateFunctionEventInvokeConfigResponse(this)
        // Replaces destinationConfig with one built from the nested block; a previous value is
        // discarded, not merged.
        fun destinationConfig(block: DestinationConfig.Builder.() -> kotlin.Unit) { this.destinationConfig = DestinationConfig.invoke(block) }

        // Returns the builder as is, changing no field.
        internal fun correctErrors(): Builder = apply {}
    }
}
