/*
 * Reports a function's SnapStart setting as two optional fields, applyOn and optimizationStatus,
 * which are read once from a Builder when build runs. invoke starts from an empty builder and copy
 * from one seeded with this instance's fields, so copy changes only what its block assigns. equals
 * compares both fields and hashCode combines the same two, so the two methods stay consistent.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The SnapStart setting of a function.
 */
public class SnapStartResponse private constructor(builder: Builder) {
    public val applyOn: SnapStartApplyOn? = builder.applyOn
    public val optimizationStatus: SnapStartOptimizationStatus? = builder.optimizationStatus

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SnapStartResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SnapStartResponse(")
        append("applyOn=$applyOn,")
        append("optimizationStatus=$optimizationStatus")
        append(")")
    }

    override fun hashCode(): Int {
        var result = applyOn?.hashCode() ?: 0
        // Each step multiplies the running value by 31 before adding the next field's hash, with 0
        // for null. So with only applyOn set the result is 31 times its hash, and with only
        // optimizationStatus set it is that field's hash alone.
        result = 31 * result + (optimizationStatus?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SnapStartResponse

        if (applyOn != other.applyOn) return false
        if (optimizationStatus != other.optimizationStatus) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SnapStartResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var applyOn: SnapStartApplyOn? = null
        public var optimizationStatus: SnapStartOptimizationStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SnapStartResponse) : this() {
            this.applyOn = x.applyOn
            this.optimizationStatus = x.optimizationStatus
        }

        @PublishedApi
        internal fun build(): SnapStartResponse = SnapStartResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
