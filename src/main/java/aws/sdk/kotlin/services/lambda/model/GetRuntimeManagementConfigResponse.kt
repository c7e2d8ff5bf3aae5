/*
 * Returns a function ARN, a runtime version ARN and an updateRuntimeOn setting as one immutable
 * object built through its Builder. invoke starts from an empty builder and copy from an existing
 * response. Both then run the caller's block and call build, which reads the three fields into
 * vals. None of the fields is required.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetRuntimeManagementConfigResponse private constructor(builder: Builder) {
    public val functionArn: String? = builder.functionArn
    public val runtimeVersionArn: String? = builder.runtimeVersionArn
    public val updateRuntimeOn: UpdateRuntimeOn? = builder.updateRuntimeOn

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetRuntimeManagementConfigResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetRuntimeManagementConfigResponse(")
        append("functionArn=$functionArn,")
        append("runtimeVersionArn=$runtimeVersionArn,")
        append("updateRuntimeOn=$updateRuntimeOn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = functionArn?.hashCode() ?: 0
        // With only runtimeVersionArn set, with hash h, the steps give 0, then h, then 31 * h.
        // updateRuntimeOn still multiplies by 31 even when it adds 0.
        result = 31 * result + (runtimeVersionArn?.hashCode() ?: 0)
        result = 31 * result + (updateRuntimeOn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetRuntimeManagementConfigResponse

        if (functionArn != other.functionArn) return false
        if (runtimeVersionArn != other.runtimeVersionArn) return false
        // updateRuntimeOn is compared with its own equals, so its type decides what counts as the
        // same value.
        if (updateRuntimeOn != other.updateRuntimeOn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): GetRuntimeManagementConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var functionArn: String? = null
        public var runtimeVersionArn: String? = null
        public var updateRuntimeOn: UpdateRuntimeOn? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetRuntimeManagementConfigResponse) : this() {
            this.functionArn = x.functionArn
            this.runtimeVersionArn = x.runtimeVersionArn
            this.updateRuntimeOn = x.updateRuntimeOn
        }

        @PublishedApi
        internal fun build(): GetRuntimeManagementConfigResponse = GetRuntimeManagementConfigResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
