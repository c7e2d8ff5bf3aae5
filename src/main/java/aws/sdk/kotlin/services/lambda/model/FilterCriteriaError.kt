/*
 * Carries an optional error code and message as an immutable value created through a DSL block on
 * its Builder. invoke builds from an empty builder. copy first loads this instance's two fields
 * into a builder and lets the block override them; build then passes the builder to the private
 * constructor. Both fields take part in equals, hashCode and toString.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * An object that contains details about an error related to filter criteria.
 *
 * @param errorCode
 * The error code.
 * @param message
 * The error message.
 */
public class FilterCriteriaError private constructor(builder: Builder) {
    public val errorCode: String? = builder.errorCode
    public val message: String? = builder.message

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FilterCriteriaError = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FilterCriteriaError(")
        append("errorCode=$errorCode,")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        var result = errorCode?.hashCode() ?: 0
        // Combines the two field hashes as 31 times the errorCode hash plus the message hash, with
        // null counting as 0; for example, two null fields give 0.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FilterCriteriaError

        if (errorCode != other.errorCode) return false
        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): FilterCriteriaError = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var errorCode: String? = null
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: FilterCriteriaError) : this() {
            this.errorCode = x.errorCode
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): FilterCriteriaError = FilterCriteriaError(this)

        // Sets no fields, so a builder passes through unchanged.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
