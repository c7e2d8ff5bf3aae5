/*
 * Holds three optional strings, collectionName, databaseName and fullDocument, as an immutable
 * value with no checks on their content. The companion invoke and copy both fill a Builder and
 * call build, which passes it to the private constructor; copy first seeds the Builder from this
 * instance. Equality compares the strings by content, and the hash folds them in declaration
 * order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DocumentDbEventSourceConfig private constructor(builder: Builder) {
    public val collectionName: String? = builder.collectionName
    public val databaseName: String? = builder.databaseName
    public val fullDocument: String? = builder.fullDocument

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DocumentDbEventSourceConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DocumentDbEventSourceConfig(")
        append("collectionName=$collectionName,")
        append("databaseName=$databaseName,")
        append("fullDocument=$fullDocument")
        append(")")
    }

    override fun hashCode(): Int {
        var result = collectionName?.hashCode() ?: 0
        result = 31 * result + (databaseName?.hashCode() ?: 0)
        // Order matters: with only fullDocument = "a" the hash is 97, but with only databaseName =
        // "a" it is 31 * 97 = 3007.
        result = 31 * result + (fullDocument?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DocumentDbEventSourceConfig

        if (collectionName != other.collectionName) return false
        if (databaseName != other.databaseName) return false
        if (fullDocument != other.fullDocument) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DocumentDbEventSourceConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var collectionName: String? = null
        public var databaseName: String? = null
        public var fullDocument: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DocumentDbEventSourceConfig) : this() {
            this.collectionName = x.collectionName
            this.databaseName = x.databaseName
            this.fullDocument = x.fullDocument
        }

        @PublishedApi
        internal fun build(): DocumentDbEventSourceConfig = DocumentDbEventSourceConfig(this)

        // Returns the builder unchanged, and no field is given a default, so all three may stay
        // null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
