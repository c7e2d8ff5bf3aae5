/*
 * Pairs an optional failure destination with an optional success destination as an immutable
 * value. Instances come from the companion invoke, which runs a block on a fresh Builder and then
 * builds. They also come from copy, which seeds the Builder with the current fields first. The
 * Builder's nested-block functions let both parts be built inline, and equals and hashCode compare
 * the two parts in a fixed order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DestinationConfig private constructor(builder: Builder) {
    public val onFailure: OnFailure? = builder.onFailure
    public val onSuccess: OnSuccess? = builder.onSuccess

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DestinationConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DestinationConfig(")
        append("onFailure=$onFailure,")
        append("onSuccess=$onSuccess")
        append(")")
    }

    override fun hashCode(): Int {
        var result = onFailure?.hashCode() ?: 0
        result = 31 * result + (onSuccess?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DestinationConfig

        if (onFailure != other.onFailure) return false
        if (onSuccess != other.onSuccess) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DestinationConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var onFailure: OnFailure? = null
        public var onSuccess: OnSuccess? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DestinationConfig) : this() {
            // Carries over the same OnFailure and OnSuccess objects by reference, so a copy
            // rebuilds neither.
            this.onFailure = x.onFailure
            this.onSuccess = x.onSuccess
        }

        @PublishedApi
        internal fun build(): DestinationConfig = DestinationConfig(this)

        // Builds a new OnFailure from the block and replaces any earlier value, so a second call
        // keeps only the last.
        public fun onFailure(block: OnFailure.Builder.() -> kotlin.Unit) {
            this.onFailure = OnFailure.invoke(block)
        }

        public fun onSuccess(block: OnSuccess.Builder.() -> kotlin.Unit) {
            this.onSuccess = OnSuccess.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
