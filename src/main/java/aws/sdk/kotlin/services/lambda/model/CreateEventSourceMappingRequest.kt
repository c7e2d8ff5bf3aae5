/*
 * Carries the settings of an event source mapping create call as an immutable value of twenty-one
 * nullable fields. The companion invoke starts a fresh Builder, and copy starts one seeded from
 * this request. Either way a caller's lambda sets vars, and build passes the builder to the
 * private constructor, which reads each var once into a val. Nested-type fields can be assigned
 * directly or through builder functions that make the nested value from its own lambda. toString,
 * hashCode and equals visit the fields in the same alphabetical order, so a new field has to go
 * into all three and into the copying constructor.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class CreateEventSourceMappingRequest private constructor(builder: Builder) {
    /**
     * Each val takes the builder's value at construction. Reassigning a builder var later does not
     * reach this object, but lists and nested objects are the same references the builder held.
     */
    public val batchSize: Int? = builder.batchSize
    public val bisectBatchOnFunctionError: Boolean? = builder.bisectBatchOnFunctionError
    public val destinationConfig: DestinationConfig? = builder.destinationConfig
    public val enabled: Boolean? = builder.enabled
    public val eventSourceArn: String? = builder.eventSourceArn
    public val filterCriteria: FilterCriteria? = builder.filterCriteria
    public val functionName: String? = builder.functionName
    public val functionResponseTypes: List<FunctionResponseType>? = builder.functionResponseTypes
    public val loggingConfig: EventSourceMappingLoggingConfig? = builder.loggingConfig
    public val maximumBatchingWindowInSeconds: Int? = builder.maximumBatchingWindowInSeconds
    public val maximumRecordAgeInSeconds: Int? = builder.maximumRecordAgeInSeconds
    public val maximumRetryAttempts: Int? = builder.maximumRetryAttempts
    public val metricsConfig: EventSourceMappingMetricsConfig? = builder.metricsConfig
    public val parallelizationFactor: Int? = builder.parallelizationFactor
    public val provisionedPollerConfig: ProvisionedPollerConfig? = builder.provisionedPollerConfig
    public val queues: List<String>? = builder.queues
    public val selfManagedKafkaEventSourceConfig: SelfManagedKafkaEventSourceConfig? = builder.selfManagedKafkaEventSourceConfig
    public val startingPosition: EventSourcePosition? = builder.startingPosition
    /**
     * Kept as an Instant, so equals and hashCode for this field go through Instant's own equality.
     */
    public val startingPositionTimestamp: Instant? = builder.startingPositionTimestamp
    public val topics: List<String>? = builder.topics
    public val tumblingWindowInSeconds: Int? = builder.tumblingWindowInSeconds

    public companion object {
        /**
         * Builds from an empty Builder, and build checks nothing, so no field is required here; an
         * empty block yields a request with all twenty-one fields null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateEventSourceMappingRequest = Builder().apply(block).build()
    }

    /**
     * Output has the form
     * CreateEventSourceMappingRequest(batchSize=10,...,tumblingWindowInSeconds=null). Each field
     * except the last is followed by a comma, and null fields print as null.
     */
    override fun toString(): String = buildString {
        append("CreateEventSourceMappingRequest(")
        append("batchSize=$batchSize,")
        append("bisectBatchOnFunctionError=$bisectBatchOnFunctionError,")
        append("destinationConfig=$destinationConfig,")
        append("enabled=$enabled,")
        append("eventSourceArn=$eventSourceArn,")
        append("filterCriteria=$filterCriteria,")
        append("functionName=$functionName,")
        append("functionResponseTypes=$functionResponseTypes,")
        append("loggingConfig=$loggingConfig,")
        append("maximumBatchingWindowInSeconds=$maximumBatchingWindowInSeconds,")
        append("maximumRecordAgeInSeconds=$maximumRecordAgeInSeconds,")
        append("maximumRetryAttempts=$maximumRetryAttempts,")
        append("metricsConfig=$metricsConfig,")
        append("parallelizationFactor=$parallelizationFactor,")
        append("provisionedPollerConfig=$provisionedPollerConfig,")
        append("queues=$queues,")
        append("selfManagedKafkaEventSourceConfig=$selfManagedKafkaEventSourceConfig,")
        append("startingPosition=$startingPosition,")
        append("startingPositionTimestamp=$startingPositionTimestamp,")
        append("topics=$topics,")
        append("tumblingWindowInSeconds=$tumblingWindowInSeconds")
        append(")")
    }

    override fun hashCode(): Int {
        // Seeded from batchSize, then each later field is folded in as 31 * result + its hash,
        // with null counting as 0. Example: with only tumblingWindowInSeconds = 5 set, every
        // earlier step stays 0 and the result is 5. With only batchSize = 10 set, that 10 is
        // multiplied by 31 twenty times and wraps around in Int arithmetic.
        var result = batchSize?.hashCode() ?: 0
        result = 31 * result + (bisectBatchOnFunctionError?.hashCode() ?: 0)
        result = 31 * result + (destinationConfig?.hashCode() ?: 0)
        result = 31 * result + (enabled?.hashCode() ?: 0)
        result = 31 * result + (eventSourceArn?.hashCode() ?: 0)
        result = 31 * result + (filterCriteria?.hashCode() ?: 0)
        result = 31 * result + (functionName?.hashCode() ?: 0)
        result = 31 * result + (functionResponseTypes?.hashCode() ?: 0)
        result = 31 * result + (loggingConfig?.hashCode() ?: 0)
        result = 31 * result + (maximumBatchingWindowInSeconds?.hashCode() ?: 0)
        result = 31 * result + (maximumRecordAgeInSeconds?.hashCode() ?: 0)
        result = 31 * result + (maximumRetryAttempts?.hashCode() ?: 0)
        result = 31 * result + (metricsConfig?.hashCode() ?: 0)
        result = 31 * result + (parallelizationFactor?.hashCode() ?: 0)
        result = 31 * result + (provisionedPollerConfig?.hashCode() ?: 0)
        result = 31 * result + (queues?.hashCode() ?: 0)
        result = 31 * result + (selfManagedKafkaEventSourceConfig?.hashCode() ?: 0)
        result = 31 * result + (startingPosition?.hashCode() ?: 0)
        result = 31 * result + (startingPositionTimestamp?.hashCode() ?: 0)
        result = 31 * result + (topics?.hashCode() ?: 0)
        result = 31 * result + (tumblingWindowInSeconds?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another instance of exactly this class can be equal. After that, the checks stop at
        // the first differing field, and lists compare element by element in order.
        if (other == null || this::class != other::class) return false

        other as CreateEventSourceMappingRequest

        if (batchSize != other.batchSize) return false
        if (bisectBatchOnFunctionError != other.bisectBatchOnFunctionError) return false
        if (destinationConfig != other.destinationConfig) return false
        if (enabled != other.enabled) return false
        if (eventSourceArn != other.eventSourceArn) return false
        if (filterCriteria != other.filterCriteria) return false
        if (functionName != other.functionName) return false
        if (functionResponseTypes != other.functionResponseTypes) return false
        if (loggingConfig != other.loggingConfig) return false
        if (maximumBatchingWindowInSeconds != other.maximumBatchingWindowInSeconds) return false
        if (maximumRecordAgeInSeconds != other.maximumRecordAgeInSeconds) return false
        if (maximumRetryAttempts != other.maximumRetryAttempts) return false
        if (metricsConfig != other.metricsConfig) return false
        if (parallelizationFactor != other.parallelizationFactor) return false
        if (provisionedPollerConfig != other.provisionedPollerConfig) return false
        if (queues != other.queues) return false
        if (selfManagedKafkaEventSourceConfig != other.selfManagedKafkaEventSourceConfig) return false
        if (startingPosition != other.startingPosition) return false
        if (startingPositionTimestamp != other.startingPositionTimestamp) return false
        if (topics != other.topics) return false
        if (tumblingWindowInSeconds != other.tumblingWindowInSeconds) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateEventSourceMappingRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // Every builder var starts null and build passes each one through as is, so a var left
        // unset stays null in the request.
        public var batchSize: Int? = null
        public var bisectBatchOnFunctionError: Boolean? = null
        public var destinationConfig: DestinationConfig? = null
        public var enabled: Boolean? = null
        public var eventSourceArn: String? = null
        public var filterCriteria: FilterCriteria? = null
        public var functionName: String? = null
        public var functionResponseTypes: List<FunctionResponseType>? = null
        public var loggingConfig: EventSourceMappingLoggingConfig? = null
        public var maximumBatchingWindowInSeconds: Int? = null
        public var maximumRecordAgeInSeconds: Int? = null
        public var maximumRetryAttempts: Int? = null
        public var metricsConfig: EventSourceMappingMetricsConfig? = null
        public var parallelizationFactor: Int? = null
        public var provisionedPollerConfig: ProvisionedPollerConfig? = null
        public var queues: List<String>? = null
        public var selfManagedKafkaEventSourceConfig: SelfManagedKafkaEventSourceConfig? = null
        public var startingPosition: EventSourcePosition? = null
        public var startingPositionTimestamp: Instant? = null
        public var topics: List<String>? = null
        public var tumblingWindowInSeconds: Int? = null

        // Empty builder used by the companion invoke; it is internal, so outside code reaches it
        // only through invoke.
        @PublishedApi
        internal constructor()

        // Seeds every field from an existing request, so copy begins with the current values and
        // its block overrides only what it assigns.
        @PublishedApi
        internal constructor(x: CreateEventSourceMappingRequest) : this() {
            this.batchSize = x.batchSize
            this.bisectBatchOnFunctionError = x.bisectBatchOnFunctionError
            this.destinationConfig = x.destinationConfig
            this.enabled = x.enabled
            this.eventSourceArn = x.eventSourceArn
            this.filterCriteria = x.filterCriteria
            this.functionName = x.functionName
            this.functionResponseTypes = x.functionResponseTypes
            this.loggingConfig = x.loggingConfig
            this.maximumBatchingWindowInSeconds = x.maximumBatchingWindowInSeconds
            this.maximumRecordAgeInSeconds = x.maximumRecordAgeInSeconds
            this.maximumRetryAttempts = x.maximumRetryAttempts
            this.metricsConfig = x.metricsConfig
            this.parallelizationFactor = x.parallelizationFactor
            this.provisionedPollerConfig = x.provisionedPollerConfig
            this.queues = x.queues
            this.selfManagedKafkaEventSourceConfig = x.selfManagedKafkaEventSourceConfig
            this.startingPosition = x.startingPosition
            this.startingPositionTimestamp = x.startingPositionTimestamp
            this.topics = x.topics
            this.tumblingWindowInSeconds = x.tumblingWindowInSeconds
        }

        // Hands this builder to the private constructor with no validation or defaulting.
        @PublishedApi
        internal fun build(): CreateEventSourceMappingRequest = CreateEventSourceMappingRequest(this)

        // Builds a DestinationConfig from block through its companion invoke and replaces any
        // value already set. Calling it twice keeps only the second result, and nothing is merged
        // from the first.
        public fun destinationConfig(block: DestinationConfig.Builder.() -> kotlin.Unit) {
            this.destinationConfig = DestinationConfig.invoke(block)
        }

        // Same pattern as destinationConfig: a new FilterCriteria replaces the previous one rather
        // than adding to it.
        public fun filterCriteria(block: FilterCriteria.Builder.() -> kotlin.Unit) {
            this.filterCriteria = FilterCriteria.invoke(block)
        }

        public fun loggingConfig(block: EventSourceMappingLoggingConfig.Builder.() -> kotlin.Unit) {
            this.loggingConfig = EventSourceMappingLoggingConfig.invoke(block)
        }

        public fun metricsConfig(block: EventSourceMappingMetricsConfig.Builder.() -> kotlin.Unit) {
            this.metricsConfig = EventSourceMappingMetricsConfig.invoke(block)
        }

        public fun provisionedPollerConfig(block: ProvisionedPollerConfig.Builder.() -> kotlin.Unit) {
            this.provisionedPollerConfig = ProvisionedPollerConfig.invoke(block)
        }

        // Assigns a freshly built SelfManagedKafkaEventSourceConfig. Assigning the var directly
        // afterwards overwrites it again, since the last assignment wins.
        public fun selfManagedKafkaEventSourceConfig(block: SelfManagedKafkaEventSourceConfig.Builder.() -> kotlin.Unit) {
            this.selfManagedKafkaEventSourceConfig = SelfManagedKafkaEventSourceConfig.invoke(block)
        }

        // Returns this builder unchanged; no field is filled in or adjusted.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
