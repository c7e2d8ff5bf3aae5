/*
 * Wraps one optional string, targetArn, in an immutable value built through a DSL builder. The
 * companion invoke and copy both apply a block to a Builder and call build.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Where a function's failed events are sent.
 */
public class DeadLetterConfig private constructor(builder: Builder) {
    public val targetArn: String? = builder.targetArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeadLetterConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeadLetterConfig(")
        append("targetArn=$targetArn")
        append(")")
    }

    override fun hashCode(): Int {
        // With one field, the hash is just targetArn's hash, or 0 when it is null, so every
        // instance with a null targetArn hashes and compares equal.
        var result = targetArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeadLetterConfig

        if (targetArn != other.targetArn) return false

        return true
    }

    /**
     * copy keeps targetArn unless the block sets it, and the block may also set it back to null.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeadLetterConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var targetArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeadLetterConfig) : this() {
            this.targetArn = x.targetArn
        }

        @PublishedApi
        internal fun build(): DeadLetterConfig = DeadLetterConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
