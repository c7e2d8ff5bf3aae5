/*
 * Holds four optional logging settings as an immutable value filled from a nested Builder. The
 * companion invoke and copy both run a block on a Builder and then call build, which reads each
 * builder field once into a val. Nothing is required or checked, so any setting left unset stays
 * null.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The logging configuration of a function.
 */
public class LoggingConfig private constructor(builder: Builder) {
    public val applicationLogLevel: ApplicationLogLevel? = builder.applicationLogLevel
    public val logFormat: LogFormat? = builder.logFormat
    public val logGroup: String? = builder.logGroup
    public val systemLogLevel: SystemLogLevel? = builder.systemLogLevel

    public companion object {
        /**
         * Starts from a Builder whose fields are all null, so LoggingConfig {} gives an instance
         * with every field null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LoggingConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("LoggingConfig(")
        append("applicationLogLevel=$applicationLogLevel,")
        append("logFormat=$logFormat,")
        append("logGroup=$logGroup,")
        append("systemLogLevel=$systemLogLevel")
        append(")")
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null adding 0. With only
        // logGroup set the result is 31 times logGroup's hash, and with nothing set it is 0.
        var result = applicationLogLevel?.hashCode() ?: 0
        result = 31 * result + (logFormat?.hashCode() ?: 0)
        result = 31 * result + (logGroup?.hashCode() ?: 0)
        result = 31 * result + (systemLogLevel?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as LoggingConfig

        if (applicationLogLevel != other.applicationLogLevel) return false
        if (logFormat != other.logFormat) return false
        if (logGroup != other.logGroup) return false
        if (systemLogLevel != other.systemLogLevel) return false

        return true
    }

    /**
     * Seeds the Builder from this instance, so fields the block leaves alone keep their values and
     * this instance stays as it was.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): LoggingConfig = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var applicationLogLevel: ApplicationLogLevel? = null
        public var logFormat: LogFormat? = null
        public var logGroup: String? = null
        public var systemLogLevel: SystemLogLevel? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: LoggingConfig) : this() {
            this.applicationLogLevel = x.applicationLogLevel
            this.logFormat = x.logFormat
            this.logGroup = x.logGroup
            this.systemLogLevel = x.systemLogLevel
        }

        @PublishedApi
        internal fun build(): LoggingConfig = LoggingConfig(this)

        // Returns the builder unchanged; build does not call it.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
