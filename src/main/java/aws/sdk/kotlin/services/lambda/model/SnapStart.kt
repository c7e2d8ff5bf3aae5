/*
 * Wraps one optional SnapStartApplyOn in an immutable object built through a Builder, either fresh
 * by invoke or seeded from an existing instance by copy. Equality and hashing follow that single
 * field, so two settings with no applyOn are equal.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The SnapStart setting sent with a function configuration.
 */
public class SnapStart private constructor(builder: Builder) {
    public val applyOn: SnapStartApplyOn? = builder.applyOn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SnapStart = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SnapStart(")
        append("applyOn=$applyOn")
        append(")")
    }

    override fun hashCode(): Int {
        // A null applyOn hashes to 0. Otherwise the value's own hash is used, and for the
        // SdkUnknown data class that hash depends on its string.
        var result = applyOn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SnapStart

        if (applyOn != other.applyOn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SnapStart = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var applyOn: SnapStartApplyOn? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SnapStart) : this() {
            // Seeding the builder from this instance makes copy keep applyOn unless the block sets
            // it.
            this.applyOn = x.applyOn
        }

        @PublishedApi
        internal fun build(): SnapStart = SnapStart(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
