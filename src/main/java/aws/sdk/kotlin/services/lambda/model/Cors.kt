/*
 * Holds six optional settings, each read once from a Builder when the private constructor runs.
 * The Builder is filled through the companion invoke or seeded from an existing instance by copy.
 * The lists are stored as given, so equality, hashing and toString depend on the list contents and
 * their order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Cross-origin resource sharing settings of a function URL: one member for each setting that
 * the CORS response headers carry (Access-Control-Allow-Credentials, -Allow-Headers,
 * -Allow-Methods, -Allow-Origin, -Expose-Headers, -Max-Age).
 */
public class Cors private constructor(builder: Builder) {
    public val allowCredentials: Boolean? = builder.allowCredentials
    /**
     * Compared with List equals, so order counts: a list of GET then POST is not equal to one of
     * POST then GET.
     */
    public val allowHeaders: List<String>? = builder.allowHeaders
    public val allowMethods: List<String>? = builder.allowMethods
    public val allowOrigins: List<String>? = builder.allowOrigins
    public val exposeHeaders: List<String>? = builder.exposeHeaders
    /**
     * Nothing here checks this value, so a negative or zero maxAge passes through unchanged.
     */
    public val maxAge: Int? = builder.maxAge

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Cors = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Cors(")
        append("allowCredentials=$allowCredentials,")
        append("allowHeaders=$allowHeaders,")
        append("allowMethods=$allowMethods,")
        append("allowOrigins=$allowOrigins,")
        append("exposeHeaders=$exposeHeaders,")
        append("maxAge=$maxAge")
        append(")")
    }

    override fun hashCode(): Int {
        // Each list adds its own content hash, so two Cors holding different list objects with the
        // same elements in the same order still hash the same.
        var result = allowCredentials?.hashCode() ?: 0
        result = 31 * result + (allowHeaders?.hashCode() ?: 0)
        result = 31 * result + (allowMethods?.hashCode() ?: 0)
        result = 31 * result + (allowOrigins?.hashCode() ?: 0)
        result = 31 * result + (exposeHeaders?.hashCode() ?: 0)
        result = 31 * result + (maxAge?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Cors

        if (allowCredentials != other.allowCredentials) return false
        if (allowHeaders != other.allowHeaders) return false
        if (allowMethods != other.allowMethods) return false
        if (allowOrigins != other.allowOrigins) return false
        if (exposeHeaders != other.exposeHeaders) return false
        if (maxAge != other.maxAge) return false

        return true
    }

    /**
     * The copy's builder takes the same list references, so unless block assigns new lists the two
     * instances share them.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): Cors = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var allowCredentials: Boolean? = null
        public var allowHeaders: List<String>? = null
        public var allowMethods: List<String>? = null
        public var allowOrigins: List<String>? = null
        public var exposeHeaders: List<String>? = null
        public var maxAge: Int? = null

        @PublishedApi
        internal constructor()

        // Lists are assigned, not duplicated, so if a caller later changes a MutableList it passed
        // in, the built Cors sees that change.
        @PublishedApi
        internal constructor(x: Cors) : this() {
            this.allowCredentials = x.allowCredentials
            this.allowHeaders = x.allowHeaders
            this.allowMethods = x.allowMethods
            this.allowOrigins = x.allowOrigins
            this.exposeHeaders = x.exposeHeaders
            this.maxAge = x.maxAge
        }

        // No field is required, so an empty block builds a Cors whose six fields are all null.
        @PublishedApi
        internal fun build(): Cors = Cors(this)

        // Returns this builder untouched; no field is checked or filled in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
