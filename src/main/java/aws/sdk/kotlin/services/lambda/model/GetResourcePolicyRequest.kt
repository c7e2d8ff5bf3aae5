/*
 * Wraps one nullable resource ARN string in an immutable request created through its Builder. The
 * builder starts empty when called through the companion invoke, or from an existing request when
 * called through copy. equals, hashCode and toString look only at resourceArn.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetResourcePolicyRequest private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetResourcePolicyRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetResourcePolicyRequest(")
        // A null ARN prints literally, giving GetResourcePolicyRequest(resourceArn=null).
        append("resourceArn=$resourceArn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = resourceArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetResourcePolicyRequest

        if (resourceArn != other.resourceArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetResourcePolicyRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var resourceArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetResourcePolicyRequest) : this() {
            // Used by copy: the new builder starts with the source's ARN, and the block may
            // overwrite it before build.
            this.resourceArn = x.resourceArn
        }

        @PublishedApi
        internal fun build(): GetResourcePolicyRequest = GetResourcePolicyRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
