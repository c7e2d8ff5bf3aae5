/*
 * Holds a required metric type and a numeric target, and the constructor enforces both as non-null
 * when a Builder is turned into an instance. Creation goes through invoke or copy, each of which
 * applies a lambda to a Builder and calls build(). A missing field makes build() throw
 * IllegalArgumentException. correctErrors substitutes placeholders, an SdkUnknown metric type and
 * 0.0, so an incomplete Builder can still be built.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A target-tracking scaling policy for a capacity provider.
 *
 * @param predefinedMetricType The predefined metric type to track.
 * @param targetValue The target value for the metric.
 */
class TargetTrackingScalingPolicy private constructor(builder: Builder) {
    /**
     * The predefined metric type to track.
     */
    val predefinedMetricType: CapacityProviderPredefinedMetricType =
        requireNotNull(builder.predefinedMetricType) { "A non-null value must be provided for predefinedMetricType" }

    /**
     * The target value for the metric.
     */
    val targetValue: Double = requireNotNull(builder.targetValue) { "A non-null value must be provided for targetValue" }

    companion object {
        /**
         * Throws IllegalArgumentException if the block does not set both predefinedMetricType and
         * targetValue.
         */
        operator fun invoke(block: Builder.() -> Unit): TargetTrackingScalingPolicy = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TargetTrackingScalingPolicy(")
        append("predefinedMetricType=$predefinedMetricType,")
        append("targetValue=$targetValue")
        append(")")
    }

    override fun hashCode(): Int {
        var result = predefinedMetricType.hashCode()
        // Double's hashCode comes from its bit pattern, which matches the equals call used below,
        // so equal policies always hash alike.
        result = 31 * result + (targetValue.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TargetTrackingScalingPolicy

        if (predefinedMetricType != other.predefinedMetricType) return false
        // Calling equals rather than == treats NaN as equal to NaN and 0.0 as different from -0.0.
        // This keeps equality consistent with hashCode.
        if (!targetValue.equals(other.targetValue)) return false

        return true
    }

    /**
     * A block that changes only targetValue keeps the existing metric type, because the Builder is
     * seeded from this instance.
     */
    inline fun copy(block: Builder.() -> Unit = {}): TargetTrackingScalingPolicy = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The predefined metric type to track.
         */
        var predefinedMetricType: CapacityProviderPredefinedMetricType? = null

        /**
         * The target value for the metric.
         */
        var targetValue: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TargetTrackingScalingPolicy) : this() {
            this.predefinedMetricType = x.predefinedMetricType
            this.targetValue = x.targetValue
        }

        @PublishedApi
        internal fun build(): TargetTrackingScalingPolicy = TargetTrackingScalingPolicy(this)

        // Only fields that are still null get placeholders, and values already set are kept.
        internal fun correctErrors(): Builder = apply {
            if (predefinedMetricType == null) predefinedMetricType =
                CapacityProviderPredefinedMetricType.SdkUnknown("no value provided")
            if (targetValue == null) targetValue = 0.0
        }
    }
}
