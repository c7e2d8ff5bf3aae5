/*
 * Bundles five nullable parts of a get-function result into one immutable object built through a
 * Builder. Besides plain property setters, the builder has block-taking functions that build a
 * nested FunctionCodeLocation, Concurrency, FunctionConfiguration or TagsError through that type's
 * own companion invoke, so callers can nest the DSL. The tags map has no such helper and is
 * assigned directly. equals and hashCode cover all five fields in the same order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A function's code location, concurrency, configuration and tags.
 */
public class GetFunctionResponse private constructor(builder: Builder) {
    public val code: FunctionCodeLocation? = builder.code
    public val concurrency: Concurrency? = builder.concurrency
    public val configuration: FunctionConfiguration? = builder.configuration
    public val tags: Map<String, String>? = builder.tags
    public val tagsError: TagsError? = builder.tagsError

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetFunctionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetFunctionResponse(")
        append("code=$code,")
        append("concurrency=$concurrency,")
        append("configuration=$configuration,")
        append("tags=$tags,")
        append("tagsError=$tagsError")
        append(")")
    }

    override fun hashCode(): Int {
        // Fields are folded in the order code, concurrency, configuration, tags, tagsError, and
        // each null adds 0. So an all-null response hashes to 0, and a response with only
        // tagsError set hashes to that field's own hash.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (concurrency?.hashCode() ?: 0)
        result = 31 * result + (configuration?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (tagsError?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetFunctionResponse

        if (code != other.code) return false
        if (concurrency != other.concurrency) return false
        if (configuration != other.configuration) return false
        // Map equality ignores entry order, so two responses whose tags hold the same pairs
        // compare equal however the maps were filled.
        if (tags != other.tags) return false
        if (tagsError != other.tagsError) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetFunctionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var code: FunctionCodeLocation? = null
        public var concurrency: Concurrency? = null
        public var configuration: FunctionConfiguration? = null
        public var tags: Map<String, String>? = null
        public var tagsError: TagsError? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetFunctionResponse) : this() {
            // References are taken as they are, so a copy shares the same nested objects and tags
            // map with its source.
            this.code = x.code
            this.concurrency = x.concurrency
            this.configuration = x.configuration
            this.tags = x.tags
            this.tagsError = x.tagsError
        }

        @PublishedApi
        internal fun build(): GetFunctionResponse = GetFunctionResponse(this)

        // Each call replaces code with the newly built value instead of editing the one already
        // set. The other block helpers below behave the same way.
        public fun code(block: FunctionCodeLocation.Builder.() -> kotlin.Unit) {
            this.code = FunctionCodeLocation.invoke(block)
        }

        public fun concurrency(block: Concurrency.Builder.() -> kotlin.Unit) {
            this.concurrency = Concurrency.invoke(block)
        }

        public fun configuration(block: FunctionConfiguration.Builder.() -> kotlin.Unit) {
            this.configuration = FunctionConfiguration.invoke(block)
        }

        public fun tagsError(block: TagsError.Builder.() -> kotlin.Unit) {
            this.tagsError = TagsError.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
