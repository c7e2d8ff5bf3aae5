/*
 * Holds five optional inputs as an immutable value assembled through a DSL builder:
 * CreateFunctionUrlConfigRequest { ... } and copy { ... } both fill a Builder, run the block on it
 * and call build, which passes the builder to the private constructor. Each val takes the
 * builder's value at that moment, so later changes to the builder never reach an instance already
 * built. equals, hashCode and toString all read the same five fields.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateFunctionUrlConfigRequest private constructor(builder: Builder) {
    public val authType: FunctionUrlAuthType? = builder.authType
    public val cors: Cors? = builder.cors
    public val functionName: String? = builder.functionName
    public val invokeMode: InvokeMode? = builder.invokeMode
    public val qualifier: String? = builder.qualifier

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateFunctionUrlConfigRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateFunctionUrlConfigRequest(")
        append("authType=$authType,")
        append("cors=$cors,")
        append("functionName=$functionName,")
        append("invokeMode=$invokeMode,")
        append("qualifier=$qualifier")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order as 31 * result + hash, with null counting as 0. For
        // example, all fields null gives 0, and only qualifier set gives just its hash. Int
        // overflow wraps silently.
        var result = authType?.hashCode() ?: 0
        result = 31 * result + (cors?.hashCode() ?: 0)
        result = 31 * result + (functionName?.hashCode() ?: 0)
        result = 31 * result + (invokeMode?.hashCode() ?: 0)
        result = 31 * result + (qualifier?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateFunctionUrlConfigRequest

        if (authType != other.authType) return false
        if (cors != other.cors) return false
        if (functionName != other.functionName) return false
        if (invokeMode != other.invokeMode) return false
        if (qualifier != other.qualifier) return false

        return true
    }

    /**
     * Builder(this) preloads every field, so the block sets only what changes. The default empty
     * block yields an instance that is equal to the original but distinct from it.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CreateFunctionUrlConfigRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var authType: FunctionUrlAuthType? = null
        public var cors: Cors? = null
        public var functionName: String? = null
        public var invokeMode: InvokeMode? = null
        public var qualifier: String? = null

        // @PublishedApi lets the public inline copy call these internal members from callers'
        // code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateFunctionUrlConfigRequest) : this() {
            this.authType = x.authType
            this.cors = x.cors
            this.functionName = x.functionName
            this.invokeMode = x.invokeMode
            this.qualifier = x.qualifier
        }

        @PublishedApi
        internal fun build(): CreateFunctionUrlConfigRequest = CreateFunctionUrlConfigRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
