package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details about a Lambda function.
 */
public class FunctionConfiguration private constructor(builder: Builder) {
    /**
     * The instruction set architectures that the function supports.
     */
    public val architectures: List<Architecture>? = builder.architectures
    /**
     * The capacity provider configuration for the Lambda function.
     */
    public val capacityProviderConfig: CapacityProviderConfig? = builder.capacityProviderConfig
    /**
     * The SHA256 hash of the function's deployment package.
     */
    public val codeSha256: String? = builder.codeSha256
    /**
     * The size of the function's deployment package.
     */
    public val codeSize: Long = builder.codeSize
    /**
     * The SHA-256 hash of the function configuration.
     */
    public val configSha256: String? = builder.configSha256
    /**
     * The function's dead letter queue.
     */
    public val deadLetterConfig: DeadLetterConfig? = builder.deadLetterConfig
    /**
     * The function's description.
     */
    public val description: String? = builder.description
    /**
     * The function's durable execution configuration.
     */
    public val durableConfig: DurableConfig? = builder.durableConfig
    /**
     * The function's environment variables.
     */
    public val environment: EnvironmentResponse? = builder.environment
    /**
     * The size of the function's ephemeral storage.
     */
    public val ephemeralStorage: EphemeralStorage? = builder.ephemeralStorage
    /**
     * Connection settings for an Amazon EFS file system.
     */
    public val fileSystemConfigs: List<FileSystemConfig>? = builder.fileSystemConfigs
    /**
     * The function's Amazon Resource Name (ARN).
     */
    public val functionArn: String? = builder.functionArn
    /**
     * The name of the function.
     */
    public val functionName: String? = builder.functionName
    /**
     * The function that Lambda calls to begin running your function.
     */
    public val handler: String? = builder.handler
    /**
     * The function's image configuration values.
     */
    public val imageConfigResponse: ImageConfigResponse? = builder.imageConfigResponse
    /**
     * The KMS key that's used to encrypt the function's environment variables.
     */
    public val kmsKeyArn: String? = builder.kmsKeyArn
    /**
     * The date and time that the function was last updated.
     */
    public val lastModified: String? = builder.lastModified
    /**
     * The status of the last update that was performed on the function.
     */
    public val lastUpdateStatus: LastUpdateStatus? = builder.lastUpdateStatus
    /**
     * The reason for the last update that was performed on the function.
     */
    public val lastUpdateStatusReason: String? = builder.lastUpdateStatusReason
    /**
     * The reason code for the last update that was performed on the function.
     */
    public val lastUpdateStatusReasonCode: LastUpdateStatusReasonCode? = builder.lastUpdateStatusReasonCode
    /**
     * The function's layers.
     */
    public val layers: List<Layer>? = builder.layers
    /**
     * The function's logging configuration settings.
     */
    public val loggingConfig: LoggingConfig? = builder.loggingConfig
    /**
     * The ARN of the master function.
     */
    public val masterArn: String? = builder.masterArn
    /**
     * The amount of memory available to the function at runtime.
     */
    public val memorySize: Int? = builder.memorySize
    /**
     * The type of deployment package.
     */
    public val packageType: PackageType? = builder.packageType
    /**
     * The latest updated revision of the function or alias.
     */
    public val revisionId: String? = builder.revisionId
    /**
     * The function's execution role.
     */
    public val role: String? = builder.role
    /**
     * The identifier of the function's runtime.
     */
    public val runtime: Runtime? = builder.runtime
    /**
     * The function's runtime version configuration.
     */
    public val runtimeVersionConfig: RuntimeVersionConfig? = builder.runtimeVersionConfig
    /**
     * The ARN of the signing job.
     */
    public val signingJobArn: String? = builder.signingJobArn
    /**
     * The ARN of the signing profile version.
     */
    public val signingProfileVersionArn: String? = builder.signingProfileVersionArn
    /**
     * The function's SnapStart setting.
     */
    public val snapStart: SnapStartResponse? = builder.snapStart
    /**
     * The current state of the function.
     */
    public val state: State? = builder.state
    /**
     * The reason for the function's current state.
     */
    public val stateReason: String? = builder.stateReason
    /**
     * The reason code for the function's current state.
     */
    public val stateReasonCode: StateReasonCode? = builder.stateReasonCode
    /**
     * The tenancy configuration for the function.
     */
    public val tenancyConfig: TenancyConfig? = builder.tenancyConfig
    /**
     * The amount of time that Lambda allows a function to run before stopping it.
     */
    public val timeout: Int? = builder.timeout
    /**
     * The function's tracing configuration.
     */
    public val tracingConfig: TracingConfigResponse? = builder.tracingConfig
    /**
     * The version of the Lambda function.
     */
    public val version: String? = builder.version
    /**
     * The function's networking configuration.
     */
    public val vpcConfig: VpcConfigResponse? = builder.vpcConfig

    public companion object {
        /**
         * Lets callers write FunctionConfiguration { ... }. Every field starts at its builder
         * default, block sets what it needs, and build() runs with no validation. An empty block
         * yields an instance with all nullable fields null and codeSize 0.
         */
        public operator fun invoke(block: Builder.() -> Unit): FunctionConfiguration = Builder().apply(block).build()
    }

    /**
     * Prints every field in declaration order, including nulls as "null". Lists and nested models
     * print through their own toString. Nothing is omitted or masked at this level.
     */
    override fun toString(): String = buildString {
        append("FunctionConfiguration(")
        append("architectures=$architectures,")
        append("capacityProviderConfig=$capacityProviderConfig,")
        append("codeSha256=$codeSha256,")
        append("codeSize=$codeSize,")
        append("configSha256=$configSha256,")
        append("deadLetterConfig=$deadLetterConfig,")
        append("description=$description,")
        append("durableConfig=$durableConfig,")
        append("environment=$environment,")
        append("ephemeralStorage=$ephemeralStorage,")
        append("fileSystemConfigs=$fileSystemConfigs,")
        append("functionArn=$functionArn,")
        append("functionName=$functionName,")
        append("handler=$handler,")
        append("imageConfigResponse=$imageConfigResponse,")
        append("kmsKeyArn=$kmsKeyArn,")
        append("lastModified=$lastModified,")
        append("lastUpdateStatus=$lastUpdateStatus,")
        append("lastUpdateStatusReason=$lastUpdateStatusReason,")
        append("lastUpdateStatusReasonCode=$lastUpdateStatusReasonCode,")
        append("layers=$layers,")
        append("loggingConfig=$loggingConfig,")
        append("masterArn=$masterArn,")
        append("memorySize=$memorySize,")
        append("packageType=$packageType,")
        append("revisionId=$revisionId,")
        append("role=$role,")
        append("runtime=$runtime,")
        append("runtimeVersionConfig=$runtimeVersionConfig,")
        append("signingJobArn=$signingJobArn,")
        append("signingProfileVersionArn=$signingProfileVersionArn,")
        append("snapStart=$snapStart,")
        append("state=$state,")
        append("stateReason=$stateReason,")
        append("stateReasonCode=$stateReasonCode,")
        append("tenancyConfig=$tenancyConfig,")
        append("timeout=$timeout,")
        append("tracingConfig=$tracingConfig,")
        append("version=$version,")
        // The last field has no trailing comma, so the output ends "vpcConfig=...)". A field added
        // after this one needs a comma added here.
        append("vpcConfig=$vpcConfig")
        append(")")
    }

    /**
     * Folds all 40 fields in the same order as equals, using the usual 31 multiplier. Int
     * arithmetic wraps on overflow without error. The first field ends up scaled by 31^39, so
     * moving a field changes every hash. A new field has to be added here, in equals, in toString
     * and in the copying builder constructor. Otherwise equal objects could hash differently, or
     * copies would silently drop the field.
     */
    override fun hashCode(): Int {
        // A null nested value or list contributes 0. An instance with every field null and
        // codeSize 0 therefore hashes to 0.
        var result = architectures?.hashCode() ?: 0
        result = 31 * result + (capacityProviderConfig?.hashCode() ?: 0)
        result = 31 * result + (codeSha256?.hashCode() ?: 0)
        // codeSize is a plain Long that defaults to 0L in the builder, so an instance where it was
        // never set and one where it was set to 0 are the same value. Both hash, compare and print
        // identically, and there is no null case to guard here.
        result = 31 * result + (codeSize.hashCode())
        result = 31 * result + (configSha256?.hashCode() ?: 0)
        result = 31 * result + (deadLetterConfig?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (durableConfig?.hashCode() ?: 0)
        result = 31 * result + (environment?.hashCode() ?: 0)
        result = 31 * result + (ephemeralStorage?.hashCode() ?: 0)
        result = 31 * result + (fileSystemConfigs?.hashCode() ?: 0)
        result = 31 * result + (functionArn?.hashCode() ?: 0)
        result = 31 * result + (functionName?.hashCode() ?: 0)
        result = 31 * result + (handler?.hashCode() ?: 0)
        result = 31 * result + (imageConfigResponse?.hashCode() ?: 0)
        result = 31 * result + (kmsKeyArn?.hashCode() ?: 0)
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateStatus?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateStatusReason?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateStatusReasonCode?.hashCode() ?: 0)
        result = 31 * result + (layers?.hashCode() ?: 0)
        result = 31 * result + (loggingConfig?.hashCode() ?: 0)
        result = 31 * result + (masterArn?.hashCode() ?: 0)
        // memorySize is an Int, so its value is mixed in directly rather than through hashCode().
        // A null and an explicit 0 both contribute 0, so those two instances collide in the hash.
        // equals still tells them apart, which keeps the contract intact. With memorySize = 128,
        // the term is 128 * 31^16, since sixteen fields follow it.
        result = 31 * result + (memorySize ?: 0)
        result = 31 * result + (packageType?.hashCode() ?: 0)
        result = 31 * result + (revisionId?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (runtime?.hashCode() ?: 0)
        result = 31 * result + (runtimeVersionConfig?.hashCode() ?: 0)
        result = 31 * result + (signingJobArn?.hashCode() ?: 0)
        result = 31 * result + (signingProfileVersionArn?.hashCode() ?: 0)
        result = 31 * result + (snapStart?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (stateReason?.hashCode() ?: 0)
        result = 31 * result + (stateReasonCode?.hashCode() ?: 0)
        result = 31 * result + (tenancyConfig?.hashCode() ?: 0)
        // Same as memorySize: timeout is mixed in as its raw Int value, and null and 0 contribute
        // the same amount.
        result = 31 * result + (timeout ?: 0)
        result = 31 * result + (tracingConfig?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (vpcConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Value equality over all 40 fields. Nested models and lists are compared with their own
     * equals, and lists compare element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut. It also makes an instance equal to itself without walking all 40
        // fields.
        if (this === other) return true
        // Requires the exact same runtime class, not just a FunctionConfiguration supertype. Any
        // object of another class is unequal even if its fields match.
        if (other == null || this::class != other::class) return false

        // Smart cast only. The class check above guarantees it cannot throw.
        other as FunctionConfiguration

        // Fields are checked in the same order as hashCode. The first mismatch returns false, so
        // the cost depends on how early two instances differ.
        if (architectures != other.architectures) return false
        if (capacityProviderConfig != other.capacityProviderConfig) return false
        if (codeSha256 != other.codeSha256) return false
        if (codeSize != other.codeSize) return false
        if (configSha256 != other.configSha256) return false
        if (deadLetterConfig != other.deadLetterConfig) return false
        if (description != other.description) return false
        if (durableConfig != other.durableConfig) return false
        if (environment != other.environment) return false
        if (ephemeralStorage != other.ephemeralStorage) return false
        if (fileSystemConfigs != other.fileSystemConfigs) return false
        if (functionArn != other.functionArn) return false
        if (functionName != other.functionName) return false
        if (handler != other.handler) return false
        if (imageConfigResponse != other.imageConfigResponse) return false
        if (kmsKeyArn != other.kmsKeyArn) return false
        if (lastModified != other.lastModified) return false
        if (lastUpdateStatus != other.lastUpdateStatus) return false
        if (lastUpdateStatusReason != other.lastUpdateStatusReason) return false
        if (lastUpdateStatusReasonCode != other.lastUpdateStatusReasonCode) return false
        if (layers != other.layers) return false
        if (loggingConfig != other.loggingConfig) return false
        if (masterArn != other.masterArn) return false
        if (memorySize != other.memorySize) return false
        if (packageType != other.packageType) return false
        if (revisionId != other.revisionId) return false
        if (role != other.role) return false
        if (runtime != other.runtime) return false
        if (runtimeVersionConfig != other.runtimeVersionConfig) return false
        if (signingJobArn != other.signingJobArn) return false
        if (signingProfileVersionArn != other.signingProfileVersionArn) return false
        if (snapStart != other.snapStart) return false
        if (state != other.state) return false
        if (stateReason != other.stateReason) return false
        if (stateReasonCode != other.stateReasonCode) return false
        if (tenancyConfig != other.tenancyConfig) return false
        if (timeout != other.timeout) return false
        if (tracingConfig != other.tracingConfig) return false
        if (version != other.version) return false
        if (vpcConfig != other.vpcConfig) return false

        // Reached only when all 40 fields are equal. Nulls match only nulls, except that codeSize
        // has no null state.
        return true
    }

    /**
     * The builder starts as a field-by-field copy of this instance, and then block overrides only
     * what it assigns. References are copied, not cloned. The copy shares the same list and nested
     * model instances as the original, and the original is never modified.
     */
    public fun copy(block: Builder.() -> Unit = {}): FunctionConfiguration = Builder(this).apply(block).build()

    /**
     * Fields start as null, with codeSize at 0L, and can be reassigned any number of times before
     * build(). Nothing checks that required values were set.
     */
    @SdkDsl
    public class Builder {
        /**
         * The instruction set architectures that the function supports.
         */
        public var architectures: List<Architecture>? = null
        /**
         * The capacity provider configuration for the Lambda function.
         */
        public var capacityProviderConfig: CapacityProviderConfig? = null
        /**
         * The SHA256 hash of the function's deployment package.
         */
        public var codeSha256: String? = null
        /**
         * The size of the function's deployment package.
         */
        public var codeSize: Long = 0L
        /**
         * The SHA-256 hash of the function configuration.
         */
        public var configSha256: String? = null
        /**
         * The function's dead letter queue.
         */
        public var deadLetterConfig: DeadLetterConfig? = null
        /**
         * The function's description.
         */
        public var description: String? = null
        /**
         * The function's durable execution configuration.
         */
        public var durableConfig: DurableConfig? = null
        /**
         * The function's environment variables.
         */
        public var environment: EnvironmentResponse? = null
        /**
         * The size of the function's ephemeral storage.
         */
        public var ephemeralStorage: EphemeralStorage? = null
        /**
         * Connection settings for an Amazon EFS file system.
         */
        public var fileSystemConfigs: List<FileSystemConfig>? = null
        /**
         * The function's Amazon Resource Name (ARN).
         */
        public var functionArn: String? = null
        /**
         * The name of the function.
         */
        public var functionName: String? = null
        /**
         * The function that Lambda calls to begin running your function.
         */
        public var handler: String? = null
        /**
         * The function's image configuration values.
         */
        public var imageConfigResponse: ImageConfigResponse? = null
        /**
         * The KMS key that's used to encrypt the function's environment variables.
         */
        public var kmsKeyArn: String? = null
        /**
         * The date and time that the function was last updated.
         */
        public var lastModified: String? = null
        /**
         * The status of the last update that was performed on the function.
         */
        public var lastUpdateStatus: LastUpdateStatus? = null
        /**
         * The reason for the last update that was performed on the function.
         */
        public var lastUpdateStatusReason: String? = null
        /**
         * The reason code for the last update that was performed on the function.
         */
        public var lastUpdateStatusReasonCode: LastUpdateStatusReasonCode? = null
        /**
         * The function's layers.
         */
        public var layers: List<Layer>? = null
        /**
         * The function's logging configuration settings.
         */
        public var loggingConfig: LoggingConfig? = null
        /**
         * The ARN of the master function.
         */
        public var masterArn: String? = null
        /**
         * The amount of memory available to the function at runtime.
         */
        public var memorySize: Int? = null
        /**
         * The type of deployment package.
         */
        public var packageType: PackageType? = null
        /**
         * The latest updated revision of the function or alias.
         */
        public var revisionId: String? = null
        /**
         * The function's execution role.
         */
        public var role: String? = null
        /**
         * The identifier of the function's runtime.
         */
        public var runtime: Runtime? = null
        /**
         * The function's runtime version configuration.
         */
        public var runtimeVersionConfig: RuntimeVersionConfig? = null
        /**
         * The ARN of the signing job.
         */
        public var signingJobArn: String? = null
        /**
         * The ARN of the signing profile version.
         */
        public var signingProfileVersionArn: String? = null
        /**
         * The function's SnapStart setting.
         */
        public var snapStart: SnapStartResponse? = null
        /**
         * The current state of the function.
         */
        public var state: State? = null
        /**
         * The reason for the function's current state.
         */
        public var stateReason: String? = null
        /**
         * The reason code for the function's current state.
         */
        public var stateReasonCode: StateReasonCode? = null
        /**
         * The tenancy configuration for the function.
         */
        public var tenancyConfig: TenancyConfig? = null
        /**
         * The amount of time that Lambda allows a function to run before stopping it.
         */
        public var timeout: Int? = null
        /**
         * The function's tracing configuration.
         */
        public var tracingConfig: TracingConfigResponse? = null
        /**
         * The version of the Lambda function.
         */
        public var version: String? = null
        /**
         * The function's networking configuration.
         */
        public var vpcConfig: VpcConfigResponse? = null

        // @PublishedApi keeps the constructor internal while still allowing public inline
        // functions to call it.
        @PublishedApi
        internal constructor()

        // Copies every field by reference into a fresh builder. copy() relies on this to carry
        // over all values. A field missing here would reset to its builder default (null, or 0L
        // for codeSize) in every copy.
        @PublishedApi
        internal constructor(x: FunctionConfiguration) : this() {
            // Lists are assigned, not copied. Changes to a mutable list passed in would be visible
            // through both the original and any built copy.
            this.architectures = x.architectures
            this.capacityProviderConfig = x.capacityProviderConfig
            this.codeSha256 = x.codeSha256
            // codeSize is copied as a value, so the 0L default is replaced even when the source
            // held 0.
            this.codeSize = x.codeSize
            this.configSha256 = x.configSha256
            this.deadLetterConfig = x.deadLetterConfig
            this.description = x.description
            this.durableConfig = x.durableConfig
            this.environment = x.environment
            this.ephemeralStorage = x.ephemeralStorage
            this.fileSystemConfigs = x.fileSystemConfigs
            this.functionArn = x.functionArn
            this.functionName = x.functionName
            this.handler = x.handler
            this.imageConfigResponse = x.imageConfigResponse
            this.kmsKeyArn = x.kmsKeyArn
            this.lastModified = x.lastModified
            this.lastUpdateStatus = x.lastUpdateStatus
            this.lastUpdateStatusReason = x.lastUpdateStatusReason
            this.lastUpdateStatusReasonCode = x.lastUpdateStatusReasonCode
            // layers keeps the source list's order, which equals and hashCode both depend on.
            this.layers = x.layers
            this.loggingConfig = x.loggingConfig
            this.masterArn = x.masterArn
            this.memorySize = x.memorySize
            this.packageType = x.packageType
            this.revisionId = x.revisionId
            this.role = x.role
            this.runtime = x.runtime
            this.runtimeVersionConfig = x.runtimeVersionConfig
            this.signingJobArn = x.signingJobArn
            this.signingProfileVersionArn = x.signingProfileVersionArn
            this.snapStart = x.snapStart
            this.state = x.state
            this.stateReason = x.stateReason
            this.stateReasonCode = x.stateReasonCode
            this.tenancyConfig = x.tenancyConfig
            this.timeout = x.timeout
            this.tracingConfig = x.tracingConfig
            this.version = x.version
            this.vpcConfig = x.vpcConfig
        }

        // Passes the builder to the private constructor, which reads each field once. Later
        // changes to the builder do not affect an instance already built.
        @PublishedApi
        internal fun build(): FunctionConfiguration = FunctionConfiguration(this)

        // Each block-taking setter builds a complete nested value from block and assigns it. This
        // replaces any value set earlier, either directly or by an earlier call. Two calls do not
        // merge; the second wins.
        public fun capacityProviderConfig(block: CapacityProviderConfig.Builder.() -> Unit) {
            this.capacityProviderConfig = CapacityProviderConfig.invoke(block)
        }

        public fun deadLetterConfig(block: DeadLetterConfig.Builder.() -> Unit) {
            this.deadLetterConfig = DeadLetterConfig.invoke(block)
        }

        public fun durableConfig(block: DurableConfig.Builder.() -> Unit) {
            this.durableConfig = DurableConfig.invoke(block)
        }

        public fun environment(block: EnvironmentResponse.Builder.() -> Unit) {
            this.environment = EnvironmentResponse.invoke(block)
        }

        public fun ephemeralStorage(block: EphemeralStorage.Builder.() -> Unit) {
            this.ephemeralStorage = EphemeralStorage.invoke(block)
        }

        public fun imageConfigResponse(block: ImageConfigResponse.Builder.() -> Unit) {
            this.imageConfigResponse = ImageConfigResponse.invoke(block)
        }

        public fun loggingConfig(block: LoggingConfig.Builder.() -> Unit) {
            this.loggingConfig = LoggingConfig.invoke(block)
        }

        public fun runtimeVersionConfig(block: RuntimeVersionConfig.Builder.() -> Unit) {
            this.runtimeVersionConfig = RuntimeVersionConfig.invoke(block)
        }

        public fun snapStart(block: SnapStartResponse.Builder.() -> Unit) {
            this.snapStart = SnapStartResponse.invoke(block)
        }

        public fun tenancyConfig(block: TenancyConfig.Builder.() -> Unit) {
            this.tenancyConfig = TenancyConfig.invoke(block)
        }

        public fun tracingConfig(block: TracingConfigResponse.Builder.() -> Unit) {
            this.tracingConfig = TracingConfigResponse.invoke(block)
        }

        // Only nested model fields get block-style setters. List fields and enum-typed fields such
        // as architectures, layers, runtime or state must be assigned directly.
        public fun vpcConfig(block: VpcConfigResponse.Builder.() -> Unit) {
            this.vpcConfig = VpcConfigResponse.invoke(block)
        }

        // Returns the same builder unchanged. No field is defaulted, corrected or checked here, so
        // nulls stay null and codeSize keeps whatever was set.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
