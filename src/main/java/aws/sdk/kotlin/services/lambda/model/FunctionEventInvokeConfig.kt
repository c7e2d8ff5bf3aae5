/*
 * Holds an immutable group of optional settings, built through the nested Builder by the companion
 * invoke or by copy. The Builder's destinationConfig block builds that nested value in place,
 * while the rest are set directly. equals and hashCode compare all five properties. lastModified
 * is compared through Instant's own equality, and the two Int limits by value, with null distinct
 * from 0.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class FunctionEventInvokeConfig private constructor(builder: Builder) {
    public val destinationConfig: DestinationConfig? = builder.destinationConfig
    public val functionArn: String? = builder.functionArn
    public val lastModified: Instant? = builder.lastModified
    /**
     * null means unset and is not the same as 0. equals treats them as different, although both
     * add 0 to the hash.
     */
    public val maximumEventAgeInSeconds: Int? = builder.maximumEventAgeInSeconds
    public val maximumRetryAttempts: Int? = builder.maximumRetryAttempts

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): FunctionEventInvokeConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FunctionEventInvokeConfig(")
        append("destinationConfig=$destinationConfig,")
        append("functionArn=$functionArn,")
        append("lastModified=$lastModified,")
        append("maximumEventAgeInSeconds=$maximumEventAgeInSeconds,")
        append("maximumRetryAttempts=$maximumRetryAttempts")
        append(")")
    }

    override fun hashCode(): Int {
        var result = destinationConfig?.hashCode() ?: 0
        result = 31 * result + (functionArn?.hashCode() ?: 0)
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        // Example: maximumEventAgeInSeconds 60 and maximumRetryAttempts 2, with the rest null,
        // give 31 * 60 + 2 = 1862.
        result = 31 * result + (maximumEventAgeInSeconds?.hashCode() ?: 0)
        result = 31 * result + (maximumRetryAttempts?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FunctionEventInvokeConfig

        if (destinationConfig != other.destinationConfig) return false
        if (functionArn != other.functionArn) return false
        if (lastModified != other.lastModified) return false
        if (maximumEventAgeInSeconds != other.maximumEventAgeInSeconds) return false
        if (maximumRetryAttempts != other.maximumRetryAttempts) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): FunctionEventInvokeConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var destinationConfig: DestinationConfig? = null
        public var functionArn: String? = null
        public var lastModified: Instant? = null
        public var maximumEventAgeInSeconds: Int? = null
        public var maximumRetryAttempts: Int? = null

        @PublishedApi
        internal constructor()

        // Copies each property reference from x, so the copy shares the nested DestinationConfig
        // and Instant objects.
        @PublishedApi
        internal constructor(x: FunctionEventInvokeConfig) : this() {
            this.destinationConfig = x.destinationConfig
            this.functionArn = x.functionArn
            this.lastModified = x.lastModified
            this.maximumEventAgeInSeconds = x.maximumEventAgeInSeconds
            this.maximumRetryAttempts = x.maximumRetryAttempts
        }

        @PublishedApi
        internal fun build(): FunctionEventInvokeConfig = FunctionEventInvokeConfig(this)

        // Replaces destinationConfig with a new value built from the block; an earlier value is
        // dropped, not merged.
        public fun destinationConfig(block: DestinationConfig.Builder.() -> kotlin.Unit) {
            this.destinationConfig = DestinationConfig.invoke(block)
        }

        // Returns this builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
