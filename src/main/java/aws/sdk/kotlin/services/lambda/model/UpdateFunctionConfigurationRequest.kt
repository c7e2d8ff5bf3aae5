/*
 * Holds a function configuration update as an immutable value of twenty nullable members. A caller
 * fills a Builder, either directly or through its nested-builder helpers, and build copies every
 * member into the vals at once. copy reuses a Builder seeded from an existing request, so one call
 * can change a few members and keep the rest. equals and hashCode walk all twenty members in
 * declaration order, and toString prints them in that same order.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The configuration members to update; a null member is left out of the request body.
 */
public class UpdateFunctionConfigurationRequest private constructor(builder: Builder) {
    public val capacityProviderConfig: CapacityProviderConfig? = builder.capacityProviderConfig
    public val deadLetterConfig: DeadLetterConfig? = builder.deadLetterConfig
    public val description: String? = builder.description
    public val durableConfig: DurableConfig? = builder.durableConfig
    public val environment: Environment? = builder.environment
    public val ephemeralStorage: EphemeralStorage? = builder.ephemeralStorage
    /**
     * The list members keep whatever List the builder held, so a caller who later mutates a
     * MutableList they passed in also changes this request.
     */
    public val fileSystemConfigs: List<FileSystemConfig>? = builder.fileSystemConfigs
    public val handler: String? = builder.handler
    public val imageConfig: ImageConfig? = builder.imageConfig
    public val kmsKeyArn: String? = builder.kmsKeyArn
    public val layers: List<String>? = builder.layers
    public val loggingConfig: LoggingConfig? = builder.loggingConfig
    /**
     * Null here means the member was never set, which is distinct from 0. Both memorySize and
     * timeout keep that difference in equals and hashCode.
     */
    public val memorySize: Int? = builder.memorySize
    public val revisionId: String? = builder.revisionId
    public val role: String? = builder.role
    public val runtime: Runtime? = builder.runtime
    public val snapStart: SnapStart? = builder.snapStart
    public val timeout: Int? = builder.timeout
    public val tracingConfig: TracingConfig? = builder.tracingConfig
    public val vpcConfig: VpcConfig? = builder.vpcConfig

    public companion object {
        /**
         * Every member not assigned inside the block stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateFunctionConfigurationRequest = Builder().apply(block).build()
    }

    /**
     * Prints all twenty members, with nulls shown as null. Lists print through their own toString,
     * for example layers=[a, b].
     */
    override fun toString(): String = buildString {
        append("UpdateFunctionConfigurationRequest(")
        append("capacityProviderConfig=$capacityProviderConfig,")
        append("deadLetterConfig=$deadLetterConfig,")
        append("description=$description,")
        append("durableConfig=$durableConfig,")
        append("environment=$environment,")
        append("ephemeralStorage=$ephemeralStorage,")
        append("fileSystemConfigs=$fileSystemConfigs,")
        append("handler=$handler,")
        append("imageConfig=$imageConfig,")
        append("kmsKeyArn=$kmsKeyArn,")
        append("layers=$layers,")
        append("loggingConfig=$loggingConfig,")
        append("memorySize=$memorySize,")
        append("revisionId=$revisionId,")
        append("role=$role,")
        append("runtime=$runtime,")
        append("snapStart=$snapStart,")
        append("timeout=$timeout,")
        append("tracingConfig=$tracingConfig,")
        append("vpcConfig=$vpcConfig")
        append(")")
    }

    /**
     * Applies result = 31 * result + hash across all members, using 0 for null, and lets Int
     * overflow wrap. Two requests that differ in any single member usually, though not always, end
     * up with different hashes.
     */
    override fun hashCode(): Int {
        var result = capacityProviderConfig?.hashCode() ?: 0
        result = 31 * result + (deadLetterConfig?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (durableConfig?.hashCode() ?: 0)
        result = 31 * result + (environment?.hashCode() ?: 0)
        result = 31 * result + (ephemeralStorage?.hashCode() ?: 0)
        result = 31 * result + (fileSystemConfigs?.hashCode() ?: 0)
        result = 31 * result + (handler?.hashCode() ?: 0)
        result = 31 * result + (imageConfig?.hashCode() ?: 0)
        result = 31 * result + (kmsKeyArn?.hashCode() ?: 0)
        result = 31 * result + (layers?.hashCode() ?: 0)
        result = 31 * result + (loggingConfig?.hashCode() ?: 0)
        // An Int's hash is its own value, so memorySize is folded in directly without a hashCode
        // call.
        result = 31 * result + (memorySize ?: 0)
        result = 31 * result + (revisionId?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (runtime?.hashCode() ?: 0)
        result = 31 * result + (snapStart?.hashCode() ?: 0)
        // As a worked case, with only timeout set to 3, the result is 3 at this step, then 31 * 3
        // = 93 after tracingConfig and 31 * 93 = 2883 after vpcConfig.
        result = 31 * result + (timeout ?: 0)
        result = 31 * result + (tracingConfig?.hashCode() ?: 0)
        result = 31 * result + (vpcConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this only rejects null and foreign types.
        if (other == null || this::class != other::class) return false

        other as UpdateFunctionConfigurationRequest

        if (capacityProviderConfig != other.capacityProviderConfig) return false
        if (deadLetterConfig != other.deadLetterConfig) return false
        if (description != other.description) return false
        if (durableConfig != other.durableConfig) return false
        if (environment != other.environment) return false
        if (ephemeralStorage != other.ephemeralStorage) return false
        // Lists compare element by element in order, so [a, b] and [b, a] make the requests
        // unequal.
        if (fileSystemConfigs != other.fileSystemConfigs) return false
        if (handler != other.handler) return false
        if (imageConfig != other.imageConfig) return false
        if (kmsKeyArn != other.kmsKeyArn) return false
        if (layers != other.layers) return false
        if (loggingConfig != other.loggingConfig) return false
        if (memorySize != other.memorySize) return false
        if (revisionId != other.revisionId) return false
        if (role != other.role) return false
        if (runtime != other.runtime) return false
        if (snapStart != other.snapStart) return false
        if (timeout != other.timeout) return false
        if (tracingConfig != other.tracingConfig) return false
        if (vpcConfig != other.vpcConfig) return false

        return true
    }

    /**
     * The builder is seeded with all twenty current members, so copy { timeout = 10 } keeps
     * everything else and replaces only timeout.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateFunctionConfigurationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // Every member starts null. build reads the builder once, so later builder changes do not
        // reach an already built request.
        public var capacityProviderConfig: CapacityProviderConfig? = null
        public var deadLetterConfig: DeadLetterConfig? = null
        public var description: String? = null
        public var durableConfig: DurableConfig? = null
        public var environment: Environment? = null
        public var ephemeralStorage: EphemeralStorage? = null
        public var fileSystemConfigs: List<FileSystemConfig>? = null
        public var handler: String? = null
        public var imageConfig: ImageConfig? = null
        public var kmsKeyArn: String? = null
        public var layers: List<String>? = null
        public var loggingConfig: LoggingConfig? = null
        public var memorySize: Int? = null
        public var revisionId: String? = null
        public var role: String? = null
        public var runtime: Runtime? = null
        public var snapStart: SnapStart? = null
        public var timeout: Int? = null
        public var tracingConfig: TracingConfig? = null
        public var vpcConfig: VpcConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateFunctionConfigurationRequest) : this() {
            this.capacityProviderConfig = x.capacityProviderConfig
            this.deadLetterConfig = x.deadLetterConfig
            this.description = x.description
            this.durableConfig = x.durableConfig
            this.environment = x.environment
            this.ephemeralStorage = x.ephemeralStorage
            this.fileSystemConfigs = x.fileSystemConfigs
            this.handler = x.handler
            this.imageConfig = x.imageConfig
            this.kmsKeyArn = x.kmsKeyArn
            this.layers = x.layers
            this.loggingConfig = x.loggingConfig
            this.memorySize = x.memorySize
            this.revisionId = x.revisionId
            this.role = x.role
            this.runtime = x.runtime
            this.snapStart = x.snapStart
            this.timeout = x.timeout
            this.tracingConfig = x.tracingConfig
            this.vpcConfig = x.vpcConfig
        }

        @PublishedApi
        internal fun build(): UpdateFunctionConfigurationRequest = UpdateFunctionConfigurationRequest(this)

        // Builds a whole new nested object from the block and replaces any earlier value rather
        // than merging with it. Calling it with an empty block sets a non-null object whose
        // members are all null, which is not equal to leaving this member null.
        public fun capacityProviderConfig(block: CapacityProviderConfig.Builder.() -> kotlin.Unit) {
            this.capacityProviderConfig = CapacityProviderConfig.invoke(block)
        }

        // Calling a helper twice keeps only the object from the second call.
        public fun deadLetterConfig(block: DeadLetterConfig.Builder.() -> kotlin.Unit) {
            this.deadLetterConfig = DeadLetterConfig.invoke(block)
        }

        public fun durableConfig(block: DurableConfig.Builder.() -> kotlin.Unit) {
            this.durableConfig = DurableConfig.invoke(block)
        }

        public fun environment(block: Environment.Builder.() -> kotlin.Unit) {
            this.environment = Environment.invoke(block)
        }

        public fun ephemeralStorage(block: EphemeralStorage.Builder.() -> kotlin.Unit) {
            this.ephemeralStorage = EphemeralStorage.invoke(block)
        }

        public fun imageConfig(block: ImageConfig.Builder.() -> kotlin.Unit) {
            this.imageConfig = ImageConfig.invoke(block)
        }

        public fun loggingConfig(block: LoggingConfig.Builder.() -> kotlin.Unit) {
            this.loggingConfig = LoggingConfig.invoke(block)
        }

        public fun snapStart(block: SnapStart.Builder.() -> kotlin.Unit) {
            this.snapStart = SnapStart.invoke(block)
        }

        public fun tracingConfig(block: TracingConfig.Builder.() -> kotlin.Unit) {
            this.tracingConfig = TracingConfig.invoke(block)
        }

        // The helpers cover only nested structure members. Lists and scalars such as layers,
        // memorySize and timeout are assigned directly.
        public fun vpcConfig(block: VpcConfig.Builder.() -> kotlin.Unit) {
            this.vpcConfig = VpcConfig.invoke(block)
        }

        // Returns this builder with no member altered.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
