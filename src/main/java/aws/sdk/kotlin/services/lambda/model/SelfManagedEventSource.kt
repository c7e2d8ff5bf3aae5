/*
 * Holds an optional map from string keys to string lists as a fixed value built through its
 * Builder. equals, hashCode and toString all hand off to the map's own implementations, so list
 * order inside each entry matters for equality.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SelfManagedEventSource private constructor(builder: Builder) {
    public val endpoints: Map<String, List<String>>? = builder.endpoints

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SelfManagedEventSource = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SelfManagedEventSource(")
        append("endpoints=$endpoints")
        append(")")
    }

    override fun hashCode(): Int {
        // A map's hash is the sum of its entries' hashes, so an empty map also hashes to 0 and
        // matches the hash for null, though equals still tells the two apart.
        var result = endpoints?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SelfManagedEventSource

        if (endpoints != other.endpoints) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SelfManagedEventSource = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var endpoints: Map<String, List<String>>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SelfManagedEventSource) : this() {
            // The same map reference is passed on, not a new map, so the copy and the original
            // share it.
            this.endpoints = x.endpoints
        }

        @PublishedApi
        internal fun build(): SelfManagedEventSource = SelfManagedEventSource(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
