/*
 * Holds one function URL's settings as an immutable value built through its Builder by the
 * companion invoke or by copy. The two time fields are plain strings, so equality compares their
 * text, and the same moment written in two formats makes two instances unequal. This Builder has
 * no block setter for cors, so a built Cors value must be assigned directly.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One function URL configuration, as ListFunctionUrlConfigs returns it.
 */
public class FunctionUrlConfig private constructor(builder: Builder) {
    /**
     * FunctionUrlAuthType.fromValue maps every string to SdkUnknown, a data class. authType values
     * it produces therefore compare by their wrapped string.
     */
    public val authType: FunctionUrlAuthType? = builder.authType
    public val cors: Cors? = builder.cors
    /**
     * Kept as a String rather than a parsed time; no format check happens here.
     */
    public val creationTime: String? = builder.creationTime
    public val functionArn: String? = builder.functionArn
    public val functionUrl: String? = builder.functionUrl
    public val invokeMode: InvokeMode? = builder.invokeMode
    public val lastModifiedTime: String? = builder.lastModifiedTime

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FunctionUrlConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FunctionUrlConfig(")
        append("authType=$authType,")
        append("cors=$cors,")
        append("creationTime=$creationTime,")
        append("functionArn=$functionArn,")
        append("functionUrl=$functionUrl,")
        append("invokeMode=$invokeMode,")
        append("lastModifiedTime=$lastModifiedTime")
        append(")")
    }

    override fun hashCode(): Int {
        // Example: with only lastModifiedTime set, the hash is that string's hash, because each
        // earlier step produces 0.
        var result = authType?.hashCode() ?: 0
        result = 31 * result + (cors?.hashCode() ?: 0)
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (functionArn?.hashCode() ?: 0)
        result = 31 * result + (functionUrl?.hashCode() ?: 0)
        result = 31 * result + (invokeMode?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FunctionUrlConfig

        if (authType != other.authType) return false
        if (cors != other.cors) return false
        if (creationTime != other.creationTime) return false
        if (functionArn != other.functionArn) return false
        if (functionUrl != other.functionUrl) return false
        if (invokeMode != other.invokeMode) return false
        if (lastModifiedTime != other.lastModifiedTime) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): FunctionUrlConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var authType: FunctionUrlAuthType? = null
        public var cors: Cors? = null
        public var creationTime: String? = null
        public var functionArn: String? = null
        public var functionUrl: String? = null
        public var invokeMode: InvokeMode? = null
        public var lastModifiedTime: String? = null

        @PublishedApi
        internal constructor()

        // Copies references, so a copy shares this object's Cors instance; @PublishedApi lets the
        // public inline copy reach this constructor.
        @PublishedApi
        internal constructor(x: FunctionUrlConfig) : this() {
            this.authType = x.authType
            this.cors = x.cors
            this.creationTime = x.creationTime
            this.functionArn = x.functionArn
            this.functionUrl = x.functionUrl
            this.invokeMode = x.invokeMode
            this.lastModifiedTime = x.lastModifiedTime
        }

        @PublishedApi
        internal fun build(): FunctionUrlConfig = FunctionUrlConfig(this)

        // Returns the builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
