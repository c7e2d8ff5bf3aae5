/*
 * Represents a call result with no fields, so any two instances of this class are equal and hash
 * the same. The builder carries no state, and build simply calls the private constructor.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteFunctionUrlConfigResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteFunctionUrlConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteFunctionUrlConfigResponse(")
        append(")")
    }

    override fun hashCode(): Int {
        // Hashing the class object gives every instance one shared value, which matches equals
        // returning true once the class check passes.
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteFunctionUrlConfigResponse

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DeleteFunctionUrlConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        // The argument is not read, since there are no fields to carry over.
        @PublishedApi
        internal constructor(x: DeleteFunctionUrlConfigResponse) : this()

        @PublishedApi
        internal fun build(): DeleteFunctionUrlConfigResponse = DeleteFunctionUrlConfigResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
