/*
 * Holds the settings and status values of one event source mapping as thirty-one nullable fields,
 * which the private constructor copies from a Builder. Instances come from the companion invoke or
 * from copy; both configure a Builder through a block and then call build. Eleven builder helpers
 * build nested configuration objects in place. toString, hashCode and equals walk every field in
 * the same declaration order, so a new field must be added to the class, the Builder, its copy
 * constructor and all three methods together.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The constructor is private, so instances come only through the Builder. No field is checked for
 * null or range, so any combination builds, including one with every field null.
 */
public class EventSourceMappingConfiguration private constructor(builder: Builder) {
    public val amazonManagedKafkaEventSourceConfig: AmazonManagedKafkaEventSourceConfig? = builder.amazonManagedKafkaEventSourceConfig
    /**
     * batchSize and the other Int settings are stored as given; nothing here rejects zero or
     * negative numbers.
     */
    public val batchSize: Int? = builder.batchSize
    public val bisectBatchOnFunctionError: Boolean? = builder.bisectBatchOnFunctionError
    public val destinationConfig: DestinationConfig? = builder.destinationConfig
    public val documentDbEventSourceConfig: DocumentDbEventSourceConfig? = builder.documentDbEventSourceConfig
    public val eventSourceArn: String? = builder.eventSourceArn
    public val filterCriteria: FilterCriteria? = builder.filterCriteria
    public val filterCriteriaError: FilterCriteriaError? = builder.filterCriteriaError
    public val functionArn: String? = builder.functionArn
    /**
     * List fields keep the builder's list reference, and their equality and hash depend on element
     * order.
     */
    public val functionResponseTypes: List<FunctionResponseType>? = builder.functionResponseTypes
    /**
     * Both Instant fields are compared and hashed through Instant's own equals and hashCode.
     */
    public val lastModified: Instant? = builder.lastModified
    public val lastProcessingResult: String? = builder.lastProcessingResult
    public val loggingConfig: EventSourceMappingLoggingConfig? = builder.loggingConfig
    public val maximumBatchingWindowInSeconds: Int? = builder.maximumBatchingWindowInSeconds
    public val maximumRecordAgeInSeconds: Int? = builder.maximumRecordAgeInSeconds
    /**
     * maximumRetryAttempts and the other limits are nullable, so null and 0 stay distinct through
     * equals, hashCode and toString.
     */
    public val maximumRetryAttempts: Int? = builder.maximumRetryAttempts
    public val metricsConfig: EventSourceMappingMetricsConfig? = builder.metricsConfig
    public val parallelizationFactor: Int? = builder.parallelizationFactor
    public val provisionedPollerConfig: ProvisionedPollerConfig? = builder.provisionedPollerConfig
    /**
     * queues and topics are plain string lists, so an empty list and null are different values for
     * equality.
     */
    public val queues: List<String>? = builder.queues
    public val scalingConfig: ScalingConfig? = builder.scalingConfig
    public val selfManagedEventSource: SelfManagedEventSource? = builder.selfManagedEventSource
    public val selfManagedKafkaEventSourceConfig: SelfManagedKafkaEventSourceConfig? = builder.selfManagedKafkaEventSourceConfig
    public val sourceAccessConfigurations: List<SourceAccessConfiguration>? = builder.sourceAccessConfigurations
    /**
     * startingPosition and startingPositionTimestamp are independent fields; nothing here requires
     * one when the other is set.
     */
    public val startingPosition: EventSourcePosition? = builder.startingPosition
    public val startingPositionTimestamp: Instant? = builder.startingPositionTimestamp
    /**
     * state and stateTransitionReason are plain strings, so any text is accepted and no set of
     * allowed values is enforced here.
     */
    public val state: String? = builder.state
    public val stateTransitionReason: String? = builder.stateTransitionReason
    public val topics: List<String>? = builder.topics
    public val tumblingWindowInSeconds: Int? = builder.tumblingWindowInSeconds
    /**
     * uuid is just another nullable string here and is not used as an identity key, since equals
     * compares all thirty-one fields.
     */
    public val uuid: String? = builder.uuid

    public companion object {
        /**
         * Starts from a Builder with every field null, so any setting the block does not touch
         * stays null in the result.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EventSourceMappingConfiguration = Builder().apply(block).build()
    }

    /**
     * Prints all 31 fields as name=value pairs in declaration order, shows null as null and
     * renders nested objects through their own toString; only the last pair has no trailing comma.
     */
    override fun toString(): String = buildString {
        append("EventSourceMappingConfiguration(")
        append("amazonManagedKafkaEventSourceConfig=$amazonManagedKafkaEventSourceConfig,")
        append("batchSize=$batchSize,")
        append("bisectBatchOnFunctionError=$bisectBatchOnFunctionError,")
        append("destinationConfig=$destinationConfig,")
        append("documentDbEventSourceConfig=$documentDbEventSourceConfig,")
        append("eventSourceArn=$eventSourceArn,")
        append("filterCriteria=$filterCriteria,")
        append("filterCriteriaError=$filterCriteriaError,")
        append("functionArn=$functionArn,")
        append("functionResponseTypes=$functionResponseTypes,")
        append("lastModified=$lastModified,")
        append("lastProcessingResult=$lastProcessingResult,")
        append("loggingConfig=$loggingConfig,")
        append("maximumBatchingWindowInSeconds=$maximumBatchingWindowInSeconds,")
        append("maximumRecordAgeInSeconds=$maximumRecordAgeInSeconds,")
        append("maximumRetryAttempts=$maximumRetryAttempts,")
        append("metricsConfig=$metricsConfig,")
        append("parallelizationFactor=$parallelizationFactor,")
        append("provisionedPollerConfig=$provisionedPollerConfig,")
        append("queues=$queues,")
        append("scalingConfig=$scalingConfig,")
        append("selfManagedEventSource=$selfManagedEventSource,")
        append("selfManagedKafkaEventSourceConfig=$selfManagedKafkaEventSourceConfig,")
        append("sourceAccessConfigurations=$sourceAccessConfigurations,")
        append("startingPosition=$startingPosition,")
        append("startingPositionTimestamp=$startingPositionTimestamp,")
        append("state=$state,")
        append("stateTransitionReason=$stateTransitionReason,")
        append("topics=$topics,")
        append("tumblingWindowInSeconds=$tumblingWindowInSeconds,")
        append("uuid=$uuid")
        append(")")
    }

    /**
     * Folds every field into an Int using the 31-multiplier scheme. Null fields add 0 and the
     * multiplication wraps silently on overflow, so an instance with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = amazonManagedKafkaEventSourceConfig?.hashCode() ?: 0
        // Example: with only batchSize = 10 set, the value here is 31 * 0 + 10 = 10, and each of
        // the 29 later steps multiplies it by 31 and adds 0.
        result = 31 * result + (batchSize?.hashCode() ?: 0)
        result = 31 * result + (bisectBatchOnFunctionError?.hashCode() ?: 0)
        result = 31 * result + (destinationConfig?.hashCode() ?: 0)
        result = 31 * result + (documentDbEventSourceConfig?.hashCode() ?: 0)
        result = 31 * result + (eventSourceArn?.hashCode() ?: 0)
        result = 31 * result + (filterCriteria?.hashCode() ?: 0)
        result = 31 * result + (filterCriteriaError?.hashCode() ?: 0)
        result = 31 * result + (functionArn?.hashCode() ?: 0)
        result = 31 * result + (functionResponseTypes?.hashCode() ?: 0)
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        result = 31 * result + (lastProcessingResult?.hashCode() ?: 0)
        result = 31 * result + (loggingConfig?.hashCode() ?: 0)
        result = 31 * result + (maximumBatchingWindowInSeconds?.hashCode() ?: 0)
        result = 31 * result + (maximumRecordAgeInSeconds?.hashCode() ?: 0)
        result = 31 * result + (maximumRetryAttempts?.hashCode() ?: 0)
        result = 31 * result + (metricsConfig?.hashCode() ?: 0)
        result = 31 * result + (parallelizationFactor?.hashCode() ?: 0)
        result = 31 * result + (provisionedPollerConfig?.hashCode() ?: 0)
        result = 31 * result + (queues?.hashCode() ?: 0)
        result = 31 * result + (scalingConfig?.hashCode() ?: 0)
        result = 31 * result + (selfManagedEventSource?.hashCode() ?: 0)
        result = 31 * result + (selfManagedKafkaEventSourceConfig?.hashCode() ?: 0)
        result = 31 * result + (sourceAccessConfigurations?.hashCode() ?: 0)
        result = 31 * result + (startingPosition?.hashCode() ?: 0)
        result = 31 * result + (startingPositionTimestamp?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (stateTransitionReason?.hashCode() ?: 0)
        result = 31 * result + (topics?.hashCode() ?: 0)
        result = 31 * result + (tumblingWindowInSeconds?.hashCode() ?: 0)
        // uuid is folded in last; reordering these lines changes hash values but not which
        // instances are equal.
        result = 31 * result + (uuid?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference;
     * nested objects and lists use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check rejects any object of another class, even if its fields match.
        if (other == null || this::class != other::class) return false

        other as EventSourceMappingConfiguration

        if (amazonManagedKafkaEventSourceConfig != other.amazonManagedKafkaEventSourceConfig) return false
        if (batchSize != other.batchSize) return false
        if (bisectBatchOnFunctionError != other.bisectBatchOnFunctionError) return false
        if (destinationConfig != other.destinationConfig) return false
        if (documentDbEventSourceConfig != other.documentDbEventSourceConfig) return false
        // eventSourceArn and functionArn are compared as raw strings, so any difference in case or
        // formatting makes instances unequal.
        if (eventSourceArn != other.eventSourceArn) return false
        if (filterCriteria != other.filterCriteria) return false
        if (filterCriteriaError != other.filterCriteriaError) return false
        if (functionArn != other.functionArn) return false
        if (functionResponseTypes != other.functionResponseTypes) return false
        if (lastModified != other.lastModified) return false
        if (lastProcessingResult != other.lastProcessingResult) return false
        if (loggingConfig != other.loggingConfig) return false
        if (maximumBatchingWindowInSeconds != other.maximumBatchingWindowInSeconds) return false
        if (maximumRecordAgeInSeconds != other.maximumRecordAgeInSeconds) return false
        if (maximumRetryAttempts != other.maximumRetryAttempts) return false
        if (metricsConfig != other.metricsConfig) return false
        if (parallelizationFactor != other.parallelizationFactor) return false
        if (provisionedPollerConfig != other.provisionedPollerConfig) return false
        if (queues != other.queues) return false
        if (scalingConfig != other.scalingConfig) return false
        if (selfManagedEventSource != other.selfManagedEventSource) return false
        if (selfManagedKafkaEventSourceConfig != other.selfManagedKafkaEventSourceConfig) return false
        if (sourceAccessConfigurations != other.sourceAccessConfigurations) return false
        if (startingPosition != other.startingPosition) return false
        if (startingPositionTimestamp != other.startingPositionTimestamp) return false
        // Every field counts, including lastModified, state and stateTransitionReason, so two
        // instances that differ only there are unequal.
        if (state != other.state) return false
        if (stateTransitionReason != other.stateTransitionReason) return false
        if (topics != other.topics) return false
        if (tumblingWindowInSeconds != other.tumblingWindowInSeconds) return false
        if (uuid != other.uuid) return false

        return true
    }

    /**
     * Seeds a Builder with every current field, runs the block and builds a new instance; the
     * receiver does not change, because all its fields are val. Example: copy { batchSize = 100 }
     * keeps the other 30 fields and changes only batchSize.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EventSourceMappingConfiguration = Builder(this).apply(block).build()

    /**
     * Each var starts null and mirrors one class field by name and type. build reads the vars
     * once, so reassigning one after build does not change the instance already built.
     */
    @SdkDsl
    public class Builder {
        public var amazonManagedKafkaEventSourceConfig: AmazonManagedKafkaEventSourceConfig? = null
        public var batchSize: Int? = null
        public var bisectBatchOnFunctionError: Boolean? = null
        public var destinationConfig: DestinationConfig? = null
        public var documentDbEventSourceConfig: DocumentDbEventSourceConfig? = null
        public var eventSourceArn: String? = null
        public var filterCriteria: FilterCriteria? = null
        public var filterCriteriaError: FilterCriteriaError? = null
        public var functionArn: String? = null
        public var functionResponseTypes: List<FunctionResponseType>? = null
        // Instant fields have no helper and are assigned directly.
        public var lastModified: Instant? = null
        public var lastProcessingResult: String? = null
        public var loggingConfig: EventSourceMappingLoggingConfig? = null
        public var maximumBatchingWindowInSeconds: Int? = null
        public var maximumRecordAgeInSeconds: Int? = null
        public var maximumRetryAttempts: Int? = null
        public var metricsConfig: EventSourceMappingMetricsConfig? = null
        public var parallelizationFactor: Int? = null
        public var provisionedPollerConfig: ProvisionedPollerConfig? = null
        public var queues: List<String>? = null
        public var scalingConfig: ScalingConfig? = null
        public var selfManagedEventSource: SelfManagedEventSource? = null
        public var selfManagedKafkaEventSourceConfig: SelfManagedKafkaEventSourceConfig? = null
        public var sourceAccessConfigurations: List<SourceAccessConfiguration>? = null
        public var startingPosition: EventSourcePosition? = null
        public var startingPositionTimestamp: Instant? = null
        public var state: String? = null
        public var stateTransitionReason: String? = null
        public var topics: List<String>? = null
        public var tumblingWindowInSeconds: Int? = null
        // The builder vars are public, so callers may assign nested objects directly instead of
        // going through the helper functions.
        public var uuid: String? = null

        @PublishedApi
        internal constructor()

        // Copies all 31 fields by reference, so nested objects and lists are shared with x;
        // @PublishedApi lets the inline copy reach this internal constructor.
        @PublishedApi
        internal constructor(x: EventSourceMappingConfiguration) : this() {
            this.amazonManagedKafkaEventSourceConfig = x.amazonManagedKafkaEventSourceConfig
            this.batchSize = x.batchSize
            this.bisectBatchOnFunctionError = x.bisectBatchOnFunctionError
            this.destinationConfig = x.destinationConfig
            this.documentDbEventSourceConfig = x.documentDbEventSourceConfig
            this.eventSourceArn = x.eventSourceArn
            this.filterCriteria = x.filterCriteria
            this.filterCriteriaError = x.filterCriteriaError
            this.functionArn = x.functionArn
            this.functionResponseTypes = x.functionResponseTypes
            this.lastModified = x.lastModified
            this.lastProcessingResult = x.lastProcessingResult
            this.loggingConfig = x.loggingConfig
            this.maximumBatchingWindowInSeconds = x.maximumBatchingWindowInSeconds
            this.maximumRecordAgeInSeconds = x.maximumRecordAgeInSeconds
            this.maximumRetryAttempts = x.maximumRetryAttempts
            this.metricsConfig = x.metricsConfig
            this.parallelizationFactor = x.parallelizationFactor
            this.provisionedPollerConfig = x.provisionedPollerConfig
            this.queues = x.queues
            this.scalingConfig = x.scalingConfig
            this.selfManagedEventSource = x.selfManagedEventSource
            this.selfManagedKafkaEventSourceConfig = x.selfManagedKafkaEventSourceConfig
            this.sourceAccessConfigurations = x.sourceAccessConfigurations
            this.startingPosition = x.startingPosition
            this.startingPositionTimestamp = x.startingPositionTimestamp
            this.state = x.state
            this.stateTransitionReason = x.stateTransitionReason
            this.topics = x.topics
            this.tumblingWindowInSeconds = x.tumblingWindowInSeconds
            this.uuid = x.uuid
        }

        // Turns the builder's current values into a new instance; each call gives a new instance,
        // and two calls with nothing changed in between give equal instances.
        @PublishedApi
        internal fun build(): EventSourceMappingConfiguration = EventSourceMappingConfiguration(this)

        // Replaces the whole field with what AmazonManagedKafkaEventSourceConfig.invoke returns
        // for the block. The current value is not passed in, so settings from an earlier call or
        // from copy are not merged.
        public fun amazonManagedKafkaEventSourceConfig(block: AmazonManagedKafkaEventSourceConfig.Builder.() -> kotlin.Unit) {
            this.amazonManagedKafkaEventSourceConfig = AmazonManagedKafkaEventSourceConfig.invoke(block)
        }

        // The same replace-not-merge rule applies here: inside copy, destinationConfig { ... }
        // drops the nested values the copied instance had unless the block sets them again.
        public fun destinationConfig(block: DestinationConfig.Builder.() -> kotlin.Unit) {
            this.destinationConfig = DestinationConfig.invoke(block)
        }

        // Like the other helpers it returns Unit, so calls cannot be chained and belong inside the
        // builder block.
        public fun documentDbEventSourceConfig(block: DocumentDbEventSourceConfig.Builder.() -> kotlin.Unit) {
            this.documentDbEventSourceConfig = DocumentDbEventSourceConfig.invoke(block)
        }

        // Each helper sets only its own field; filterCriteria and filterCriteriaError are set
        // independently, and nothing here checks that they agree.
        public fun filterCriteria(block: FilterCriteria.Builder.() -> kotlin.Unit) {
            this.filterCriteria = FilterCriteria.invoke(block)
        }

        public fun filterCriteriaError(block: FilterCriteriaError.Builder.() -> kotlin.Unit) {
            this.filterCriteriaError = FilterCriteriaError.invoke(block)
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

        public fun scalingConfig(block: ScalingConfig.Builder.() -> kotlin.Unit) {
            this.scalingConfig = ScalingConfig.invoke(block)
        }

        // Helpers exist only for nested object fields; the remaining fields, including the lists
        // and startingPosition, are assigned directly.
        public fun selfManagedEventSource(block: SelfManagedEventSource.Builder.() -> kotlin.Unit) {
            this.selfManagedEventSource = SelfManagedEventSource.invoke(block)
        }

        public fun selfManagedKafkaEventSourceConfig(block: SelfManagedKafkaEventSourceConfig.Builder.() -> kotlin.Unit) {
            this.selfManagedKafkaEventSourceConfig = SelfManagedKafkaEventSourceConfig.invoke(block)
        }

        // No member is required, so nothing is filled in and the builder is returned as is.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
