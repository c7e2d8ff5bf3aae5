package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The size of a function's ephemeral storage.
 *
 * size is required: building throws IllegalArgumentException while it is null.
 */
public class EphemeralStorage private constructor(builder: Builder) {
    public val size: Int = requireNotNull(builder.size) { "A non-null value must be provided for size" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EphemeralStorage = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EphemeralStorage(")
        append("size=$size")
        append(")")
    }

    override fun hashCode(): Int {
        var result = size
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EphemeralStorage

        if (size != other.size) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EphemeralStorage = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var size: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EphemeralStorage) : this() {
            this.size = x.size
        }

        @PublishedApi
        internal fun build(): EphemeralStorage = EphemeralStorage(this)

        // Fills a missing required member with its zero value so that a following build() does not throw.
        internal fun correctErrors(): Builder = apply {
            if (size == null) size = 0
        }
    }
}
