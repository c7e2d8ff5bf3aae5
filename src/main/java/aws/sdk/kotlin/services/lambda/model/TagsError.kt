/*
 * Holds a required error code and message, built only through the nested Builder. build() runs the
 * constructor, whose requireNotNull checks throw IllegalArgumentException if either Builder field
 * is still null. correctErrors fills any missing field with an empty string, so a partly filled
 * Builder can be built, but it only helps if it runs before build(). Both invoke and copy go
 * through a Builder and build().
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An object that contains details about an error.
 */
class TagsError private constructor(builder: Builder) {
    /**
     * The error code.
     */
    val errorCode: String = requireNotNull(builder.errorCode) { "A non-null value must be provided for errorCode" }

    /**
     * The error message.
     */
    val message: String = requireNotNull(builder.message) { "A non-null value must be provided for message" }

    companion object {
        /**
         * Throws IllegalArgumentException if the block leaves errorCode or message unset.
         */
        operator fun invoke(block: Builder.() -> Unit): TagsError = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TagsError(")
        append("errorCode=$errorCode,")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + (message.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TagsError

        if (errorCode != other.errorCode) return false
        if (message != other.message) return false

        return true
    }

    /**
     * The Builder starts from the current values, so a block that sets nothing returns an equal
     * but separate instance.
     */
    inline fun copy(block: Builder.() -> Unit = {}): TagsError = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The error code.
         */
        var errorCode: String? = null

        /**
         * The error message.
         */
        var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TagsError) : this() {
            this.errorCode = x.errorCode
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): TagsError = TagsError(this)

        // After this call build() cannot fail on nulls; for example, a Builder with only errorCode
        // = "X" builds with message "".
        internal fun correctErrors(): Builder = apply {
            if (errorCode == null) errorCode = ""
            if (message == null) message = ""
        }
    }
}
