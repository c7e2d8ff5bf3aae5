/*
 * Carries two optional strings from a response, a code signing config ARN and a function name, in
 * an object that cannot change after build. Instances come from the companion invoke or from copy,
 * each running a lambda on a Builder before build. equals, hashCode and toString all walk the two
 * fields in the same order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The code signing config ARN that a function uses.
 */
public class GetFunctionCodeSigningConfigResponse private constructor(builder: Builder) {
    public val codeSigningConfigArn: String? = builder.codeSigningConfigArn
    public val functionName: String? = builder.functionName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetFunctionCodeSigningConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetFunctionCodeSigningConfigResponse(")
        append("codeSigningConfigArn=$codeSigningConfigArn,")
        append("functionName=$functionName")
        append(")")
    }

    override fun hashCode(): Int {
        var result = codeSigningConfigArn?.hashCode() ?: 0
        // Field order matters, since the first hash is multiplied by 31. Example: with
        // codeSigningConfigArn null and functionName set, result is 31 times 0 plus the name's
        // hash, which is the name's hash alone.
        result = 31 * result + (functionName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetFunctionCodeSigningConfigResponse

        if (codeSigningConfigArn != other.codeSigningConfigArn) return false
        if (functionName != other.functionName) return false

        return true
    }

    /**
     * Creates a copy of this object, modified by [block].
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetFunctionCodeSigningConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var codeSigningConfigArn: String? = null
        public var functionName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetFunctionCodeSigningConfigResponse) : this() {
            // Takes both field references from the given response, so that copy starts from that
            // response's current values.
            this.codeSigningConfigArn = x.codeSigningConfigArn
            this.functionName = x.functionName
        }

        @PublishedApi
        internal fun build(): GetFunctionCodeSigningConfigResponse = GetFunctionCodeSigningConfigResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
