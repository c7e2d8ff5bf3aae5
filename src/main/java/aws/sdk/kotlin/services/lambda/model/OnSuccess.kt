/*
 * Wraps one optional destination string as an immutable value. The companion invoke builds it from
 * an empty Builder, and copy builds it from a Builder seeded with this instance's destination. The
 * hash is the destination's own hash, or 0 when it is null, so equal instances always hash alike.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class OnSuccess private constructor(builder: Builder) {
    public val destination: String? = builder.destination

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): OnSuccess = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("OnSuccess(")
        append("destination=$destination")
        append(")")
    }

    override fun hashCode(): Int {
        var result = destination?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check keeps an OnSuccess unequal to an OnFailure with the same
        // destination.
        if (other == null || this::class != other::class) return false

        other as OnSuccess

        if (destination != other.destination) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): OnSuccess = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var destination: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: OnSuccess) : this() {
            this.destination = x.destination
        }

        @PublishedApi
        internal fun build(): OnSuccess = OnSuccess(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
