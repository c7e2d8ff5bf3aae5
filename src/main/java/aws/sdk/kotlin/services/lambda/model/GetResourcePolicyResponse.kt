/*
 * Carries a policy string and a revision id as an immutable response object, assembled through the
 * Builder that both invoke and copy drive. Each field is nullable and passes from builder to
 * instance unchanged, read once when build calls the private constructor.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetResourcePolicyResponse private constructor(builder: Builder) {
    public val policy: String? = builder.policy
    public val revisionId: String? = builder.revisionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetResourcePolicyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetResourcePolicyResponse(")
        // The policy text is printed in full, however long it is.
        append("policy=$policy,")
        append("revisionId=$revisionId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = policy?.hashCode() ?: 0
        result = 31 * result + (revisionId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetResourcePolicyResponse

        if (policy != other.policy) return false
        // Two responses with the same policy but different revisionId values are not equal.
        if (revisionId != other.revisionId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetResourcePolicyResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var policy: String? = null
        public var revisionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetResourcePolicyResponse) : this() {
            this.policy = x.policy
            this.revisionId = x.revisionId
        }

        // Later changes to this builder do not reach an instance already built, because its vals
        // were read at construction.
        @PublishedApi
        internal fun build(): GetResourcePolicyResponse = GetResourcePolicyResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
