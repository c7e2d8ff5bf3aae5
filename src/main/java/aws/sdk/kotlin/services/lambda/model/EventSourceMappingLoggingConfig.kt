/*
 * Holds an optional system log level in an immutable object that only its nested Builder can
 * create. The companion invoke and copy both run a block on a Builder and then call build, which
 * passes the builder to the private constructor. Equality, hash and toString use systemLogLevel
 * alone.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EventSourceMappingLoggingConfig private constructor(builder: Builder) {
    public val systemLogLevel: EventSourceMappingSystemLogLevel? = builder.systemLogLevel

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EventSourceMappingLoggingConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("EventSourceMappingLoggingConfig(")
        // Prints the level's toString, not its wire value. Debug shows as systemLogLevel=Debug,
        // and an unset level shows as systemLogLevel=null.
        append("systemLogLevel=$systemLogLevel")
        append(")")
    }

    override fun hashCode(): Int {
        var result = systemLogLevel?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EventSourceMappingLoggingConfig

        if (systemLogLevel != other.systemLogLevel) return false

        return true
    }

    /**
     * The block edits a Builder seeded from this object, so the receiver is left unchanged and
     * copy { } returns an equal object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EventSourceMappingLoggingConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var systemLogLevel: EventSourceMappingSystemLogLevel? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EventSourceMappingLoggingConfig) : this() {
            this.systemLogLevel = x.systemLogLevel
        }

        @PublishedApi
        internal fun build(): EventSourceMappingLoggingConfig = EventSourceMappingLoggingConfig(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
