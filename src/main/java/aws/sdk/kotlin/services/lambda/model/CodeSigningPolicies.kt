/*
 * Wraps one optional policy that is read from a Builder when the private constructor runs. The
 * Builder is filled either by the companion invoke or by copy. Equality, hashing and toString
 * depend on that one field alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The policies of a code signing config.
 */
public class CodeSigningPolicies private constructor(builder: Builder) {
    /**
     * Holds Enforce, Warn or an SdkUnknown that carries an unrecognized string.
     */
    public val untrustedArtifactOnDeployment: CodeSigningPolicy? = builder.untrustedArtifactOnDeployment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CodeSigningPolicies = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CodeSigningPolicies(")
        append("untrustedArtifactOnDeployment=$untrustedArtifactOnDeployment")
        append(")")
    }

    override fun hashCode(): Int {
        // Null gives 0; otherwise the hash is the policy's own hash.
        var result = untrustedArtifactOnDeployment?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CodeSigningPolicies

        // Enforce and Warn are objects and match only themselves, while SdkUnknown is a data
        // class, so two SdkUnknown values holding the same string compare equal.
        if (untrustedArtifactOnDeployment != other.untrustedArtifactOnDeployment) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CodeSigningPolicies = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var untrustedArtifactOnDeployment: CodeSigningPolicy? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CodeSigningPolicies) : this() {
            this.untrustedArtifactOnDeployment = x.untrustedArtifactOnDeployment
        }

        // No check stops a build with the policy left null.
        @PublishedApi
        internal fun build(): CodeSigningPolicies = CodeSigningPolicies(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
