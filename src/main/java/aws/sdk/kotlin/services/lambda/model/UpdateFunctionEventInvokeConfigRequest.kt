/*
 * Holds five optional, nullable fields as an immutable value object. A caller fills a Builder
 * inside a lambda, and build() hands it to the private constructor, which reads each field once,
 * so later builder edits never reach the built object. copy() runs the same path from a Builder
 * seeded with an existing instance. equals, hashCode and toString all cover the same five fields
 * in declared order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateFunctionEventInvokeConfigRequest private constructor(builder: Builder) {
    val destinationConfig: DestinationConfig? = builder.destinationConfig
    val functionName: String? = builder.functionName
    val maximumEventAgeInSeconds: Int? = builder.maximumEventAgeInSeconds
    val maximumRetryAttempts: Int? = builder.maximumRetryAttempts
    val qualifier: String? = builder.qualifier

    companion object {
        /**
         * Lets callers write UpdateFunctionEventInvokeConfigRequest { functionName = "f" }; any
         * field the block leaves alone stays null.
         */
        inline operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("UpdateFunctionEventInvokeConfigRequest(")
        append("destinationConfig=$destinationConfig,")
        append("functionName=$functionName,")
        append("maximumEventAgeInSeconds=$maximumEventAgeInSeconds,")
        append("maximumRetryAttempts=$maximumRetryAttempts,")
        append("qualifier=$qualifier")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, a null field adding 0; with
        // every field null the hash is 0.
        var result = destinationConfig?.hashCode() ?: 0
        result = 31 * result + (functionName?.hashCode() ?: 0)
        result = 31 * result + (maximumEventAgeInSeconds?.hashCode() ?: 0)
        result = 31 * result + (maximumRetryAttempts?.hashCode() ?: 0)
        result = 31 * result + (qualifier?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, then compares fields pairwise; two nullable
        // fields count as equal when both are null.
        if (other == null || this::class != other::class) return false

        other as UpdateFunctionEventInvokeConfigRequest

        if (destinationConfig != other.destinationConfig) return false
        if (functionName != other.functionName) return false
        if (maximumEventAgeInSeconds != other.maximumEventAgeInSeconds) return false
        if (maximumRetryAttempts != other.maximumRetryAttempts) return false
        if (qualifier != other.qualifier) return false

        return true
    }

    /**
     * With the default empty block this yields a new instance equal to this one; the receiver
     * itself is never modified.
     */
    inline fun copy(block: Builder.() -> Unit = {}): UpdateFunctionEventInvokeConfigRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var destinationConfig: DestinationConfig? = null
        var functionName: String? = null
        var maximumEventAgeInSeconds: Int? = null
        var maximumRetryAttempts: Int? = null
        var qualifier: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateFunctionEventInvokeConfigRequest) : this() {
            this.destinationConfig = x.destinationConfig
            this.functionName = x.functionName
            this.maximumEventAgeInSeconds = x.maximumEventAgeInSeconds
            this.maximumRetryAttempts = x.maximumRetryAttempts
            this.qualifier = x.qualifier
        }
        @PublishedApi
        internal fun build(): UpdateFunctionEventInvokeConfigRequest = UpdateFunctionEventInvokeConfigRequest(this)
        // Builds a fresh DestinationConfig from the nested block and replaces any earlier value
        // rather than merging into it.
        fun destinationConfig(block: DestinationConfig.Builder.() -> Unit) { this.destinationConfig = DestinationConfig.invoke(block) }

        // Returns the builder unchanged; it adjusts no field.
        internal fun correctErrors(): Builder = apply {}
    }
}
