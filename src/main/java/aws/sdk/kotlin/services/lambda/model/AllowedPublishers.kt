/*
 * Holds one optional list of strings, created through a Builder by the companion invoke or copied
 * with changes by copy. Equality and hashing rest only on that list. List equality is element-wise
 * and order-sensitive, so the same entries in another order make unequal instances.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The publishers a code signing config allows.
 */
public class AllowedPublishers private constructor(builder: Builder) {
    public val signingProfileVersionArns: List<String>? = builder.signingProfileVersionArns

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AllowedPublishers = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AllowedPublishers(")
        append("signingProfileVersionArns=$signingProfileVersionArns")
        append(")")
    }

    override fun hashCode(): Int {
        // Null hashes to 0 and an empty list to 1, so the two differ in hash as well as comparing
        // unequal.
        var result = signingProfileVersionArns?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AllowedPublishers

        if (signingProfileVersionArns != other.signingProfileVersionArns) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AllowedPublishers = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var signingProfileVersionArns: List<String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AllowedPublishers) : this() {
            // Shares the source's list reference, so a copy holds the same list object unless the
            // block assigns another.
            this.signingProfileVersionArns = x.signingProfileVersionArns
        }

        @PublishedApi
        internal fun build(): AllowedPublishers = AllowedPublishers(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
