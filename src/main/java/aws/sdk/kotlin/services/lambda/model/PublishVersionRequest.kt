package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request with every field nullable. Building performs no checks, so even functionName may be null
 * on an instance.
 */
public class PublishVersionRequest private constructor(builder: Builder) {
    /**
     *  Only publish a version if the hash value matches the value that's specified. Use this option to avoid publishing a version if the function code has changed since you last updated it. You can get the hash for the version that you uploaded from the output of [UpdateFunctionCode](https://docs.aws.amazon.com/lambda/latest/dg/API_UpdateFunctionCode.html).
     */
    public val codeSha256: String? = builder.codeSha256
    /**
     *  A description for the version to override the description in the function configuration.
     */
    public val description: String? = builder.description
    /**
     *  The name or ARN of the Lambda function.  **Name formats**           *  **Function name** – `my-function`.
     *           *  **Function ARN** – `arn:aws:lambda:us-west-2:123456789012:function:my-function`.
     *           *  **Partial ARN** – `123456789012:function:my-function`.  The length constraint applies only to the full ARN. If you specify only the function name, it is limited to 64 characters in length.
     */
    public val functionName: String? = builder.functionName
    /**
     *  Controls if you want to publish the latest function configuration as a numbered version or as the $LATEST version. To publish the latest function configuration as a new version, specify LATEST\_PUBLISHED. To publish the latest function configuration as a $LATEST version, specify LATEST. LATEST is the default only when creating a new function, otherwise the default is LATEST\_PUBLISHED.
     */
    public val publishTo: FunctionVersionLatestPublished? = builder.publishTo
    /**
     *  Only update the function if the revision ID matches the ID that's specified. Use this option to avoid publishing a version if the function configuration has changed since you last updated it.
     */
    public val revisionId: String? = builder.revisionId

    override fun toString(): String = buildString {
        append("PublishVersionRequest(")
        append("codeSha256=$codeSha256,")
        append("description=$description,")
        append("functionName=$functionName,")
        append("publishTo=$publishTo,")
        append("revisionId=$revisionId")
        append(")")
    }

    /**
     * Same scheme as the other models: multiplier 31, null adds 0, so an all-null request hashes
     * to 0. Keep the field list in step with equals.
     */
    override fun hashCode(): Int {
        var result = codeSha256?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (functionName?.hashCode() ?: 0)
        result = 31 * result + (publishTo?.hashCode() ?: 0)
        result = 31 * result + (revisionId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PublishVersionRequest

        if (codeSha256 != other.codeSha256) return false
        if (description != other.description) return false
        if (functionName != other.functionName) return false
        if (publishTo != other.publishTo) return false
        if (revisionId != other.revisionId) return false

        return true
    }

    /**
     * Seeds a builder from this request, so only fields assigned in block differ. The default
     * block yields an equal request.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PublishVersionRequest = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PublishVersionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var codeSha256: String? = null
        public var description: String? = null
        public var functionName: String? = null
        public var publishTo: FunctionVersionLatestPublished? = null
        public var revisionId: String? = null

        /**
         * Published so the inline copy and companion invoke can reach these internal members.
         */
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: PublishVersionRequest) : this() {
            this.codeSha256 = x.codeSha256
            this.description = x.description
            this.functionName = x.functionName
            this.publishTo = x.publishTo
            this.revisionId = x.revisionId
        }

        /**
         * Builds straight from the current builder values, with no validation or defaults applied.
         */
        @PublishedApi
        internal fun build(): PublishVersionRequest = PublishVersionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
