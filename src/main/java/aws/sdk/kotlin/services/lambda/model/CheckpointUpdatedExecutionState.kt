/*
 * Holds an immutable pair of an optional marker string and an optional list of Operation values,
 * which can only be set through the nested Builder. Callers create one with the companion invoke
 * and a configuration block, or derive a changed one with copy. Both paths fill a Builder and call
 * build, which passes it to the private constructor, where each field is read once.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CheckpointUpdatedExecutionState private constructor(builder: Builder) {
    public val nextMarker: kotlin.String? = builder.nextMarker

    public val operations: List<Operation>? = builder.operations

    public companion object {
        public operator fun
                invoke(block: Builder.() -> kotlin.Unit): CheckpointUpdatedExecutionState = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CheckpointUpdatedExecutionState(")
        append("nextMarker=$nextMarker,")
        append("operations=$operations")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null fields hash as 0. With both fields null the result is 0, and with only nextMarker
        // null it is 31 * 0 + h, the list's own hash h.
        var result = nextMarker?.hashCode() ?: 0
        result = 31 * result + (operations?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CheckpointUpdatedExecutionState

        if (nextMarker != other.nextMarker) return false
        if (operations != other.operations) return false

        return true
    }

    /**
     * Seeds a Builder from this instance, lets block overwrite fields, then builds a new object
     * and leaves this one unchanged. The operations list reference is carried over, not
     * duplicated.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): CheckpointUpdatedExecutionState {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var nextMarker: kotlin.String? = null

        public var operations: List<Operation>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CheckpointUpdatedExecutionState) : this() {
            this.nextMarker = x.nextMarker
            this.operations = x.operations
        }

        @PublishedApi
        internal fun build(): CheckpointUpdatedExecutionState = CheckpointUpdatedExecutionState(this)

        internal fun correctErrors(): Builder = this
    }
}
