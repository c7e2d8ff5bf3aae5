/*
 * Holds one function layer's ARN, code size and two signing ARNs as a value that cannot change
 * once built. invoke and copy fill a Builder, and build passes it to the private constructor.
 * toString, hashCode and equals all cover all four fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A layer of a function.
 */
public class Layer private constructor(builder: Builder) {
    public val arn: String? = builder.arn
    /**
     * Never null. A builder that never sets it yields 0, while the three ARNs stay null.
     */
    public val codeSize: Long = builder.codeSize
    public val signingJobArn: String? = builder.signingJobArn
    public val signingProfileVersionArn: String? = builder.signingProfileVersionArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Layer = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Layer(")
        append("arn=$arn,")
        append("codeSize=$codeSize,")
        append("signingJobArn=$signingJobArn,")
        append("signingProfileVersionArn=$signingProfileVersionArn")
        append(")")
    }

    /**
     * Worked example: arn null gives 0. codeSize 5 gives 31*0+5 = 5. The two null signing ARNs
     * then give 155 and 4805.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (codeSize.hashCode())
        result = 31 * result + (signingJobArn?.hashCode() ?: 0)
        result = 31 * result + (signingProfileVersionArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Layer

        if (arn != other.arn) return false
        // codeSize is a plain Long, so this compares the numbers directly with no null case.
        if (codeSize != other.codeSize) return false
        if (signingJobArn != other.signingJobArn) return false
        if (signingProfileVersionArn != other.signingProfileVersionArn) return false

        return true
    }

    /**
     * Fields not assigned in block keep this layer's values. For example, copy { codeSize = 10 }
     * keeps all three ARNs.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Layer = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: String? = null
        public var codeSize: Long = 0L
        public var signingJobArn: String? = null
        public var signingProfileVersionArn: String? = null

        @PublishedApi
        internal constructor()

        // Seeds all four fields so copy starts from a full snapshot.
        @PublishedApi
        internal constructor(x: Layer) : this() {
            this.arn = x.arn
            this.codeSize = x.codeSize
            this.signingJobArn = x.signingJobArn
            this.signingProfileVersionArn = x.signingProfileVersionArn
        }

        @PublishedApi
        internal fun build(): Layer = Layer(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
