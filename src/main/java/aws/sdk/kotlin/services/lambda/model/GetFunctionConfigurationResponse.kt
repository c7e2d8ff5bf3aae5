/*
 * Holds the forty fields of a function configuration response, which the private constructor reads
 * once from a Builder and which cannot change after that. Callers build one through the companion
 * invoke or copy, each running a lambda on a Builder and then calling build. Nested objects may be
 * set directly or through the Builder's block functions, which build them with each type's own
 * invoke. Each field appears in six places: the property, the Builder variable, the copy
 * constructor, toString, hashCode and equals. A new field must be added to all six to keep
 * printing, equality and copying complete.
 */
package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The configuration of a function, as its response body tells.
 *
 * codeSize is 0 when the body does not carry it.
 */
public class GetFunctionConfigurationResponse private constructor(builder: Builder) {
    /**
     * Lists are kept as the references handed to the builder; neither build nor copy makes a new
     * list.
     */
    public val architectures: List<Architecture>? = builder.architectures
    public val capacityProviderConfig: CapacityProviderConfig? = builder.capacityProviderConfig
    public val codeSha256: String? = builder.codeSha256
    /**
     * The only non-null field. It takes the Builder's 0L default when never set, so an absent size
     * and a real size of 0 look the same here.
     */
    public val codeSize: Long = builder.codeSize
    public val configSha256: String? = builder.configSha256
    public val deadLetterConfig: DeadLetterConfig? = builder.deadLetterConfig
    public val description: String? = builder.description
    public val durableConfig: DurableConfig? = builder.durableConfig
    public val environment: EnvironmentResponse? = builder.environment
    public val ephemeralStorage: EphemeralStorage? = builder.ephemeralStorage
    public val fileSystemConfigs: List<FileSystemConfig>? = builder.fileSystemConfigs
    public val functionArn: String? = builder.functionArn
    public val functionName: String? = builder.functionName
    public val handler: String? = builder.handler
    public val imageConfigResponse: ImageConfigResponse? = builder.imageConfigResponse
    public val kmsKeyArn: String? = builder.kmsKeyArn
    /**
     * Kept as the string it was given; this class neither parses it nor checks its format.
     */
    public val lastModified: String? = builder.lastModified
    public val lastUpdateStatus: LastUpdateStatus? = builder.lastUpdateStatus
    public val lastUpdateStatusReason: String? = builder.lastUpdateStatusReason
    public val lastUpdateStatusReasonCode: LastUpdateStatusReasonCode? = builder.lastUpdateStatusReasonCode
    public val layers: List<Layer>? = builder.layers
    public val loggingConfig: LoggingConfig? = builder.loggingConfig
    public val masterArn: String? = builder.masterArn
    /**
     * A nullable Int, unlike codeSize; null means the value was never set, and hashCode maps null
     * to 0.
     */
    public val memorySize: Int? = builder.memorySize
    public val packageType: PackageType? = builder.packageType
    public val revisionId: String? = builder.revisionId
    public val role: String? = builder.role
    public val runtime: Runtime? = builder.runtime
    public val runtimeVersionConfig: RuntimeVersionConfig? = builder.runtimeVersionConfig
    public val signingJobArn: String? = builder.signingJobArn
    public val signingProfileVersionArn: String? = builder.signingProfileVersionArn
    public val snapStart: SnapStartResponse? = builder.snapStart
    public val state: State? = builder.state
    public val stateReason: String? = builder.stateReason
    public val stateReasonCode: StateReasonCode? = builder.stateReasonCode
    public val tenancyConfig: TenancyConfig? = builder.tenancyConfig
    public val timeout: Int? = builder.timeout
    public val tracingConfig: TracingConfigResponse? = builder.tracingConfig
    public val version: String? = builder.version
    public val vpcConfig: VpcConfigResponse? = builder.vpcConfig

    public companion object {
        /**
         * Runs block on a fresh Builder, where every field starts null except codeSize at 0L, then
         * builds; any field block does not touch keeps that default.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetFunctionConfigurationResponse = Builder().apply(block).build()
    }

    /**
     * Prints every field as name=value in declaration order, with commas between, nested objects
     * through their own toString and null as null. Example start:
     * GetFunctionConfigurationResponse(architectures=null,capacityProviderConfig=null,...
     */
    override fun toString(): String = buildString {
        append("GetFunctionConfigurationResponse(")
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
        // The last field has no trailing comma, so the output closes directly with the
        // parenthesis.
        append("vpcConfig=$vpcConfig")
        append(")")
    }

    override fun hashCode(): Int {
        // Starts from the first field's hash, then for each later field multiplies by 31 and adds
        // that field's hash, with null counting as 0. Int arithmetic wraps on overflow, so large
        // sums are expected. Reordering these lines changes the hash value but not which objects
        // are equal.
        var result = architectures?.hashCode() ?: 0
        result = 31 * result + (capacityProviderConfig?.hashCode() ?: 0)
        result = 31 * result + (codeSha256?.hashCode() ?: 0)
        // codeSize cannot be null, so its Long hash is used without a null check. A Long hashes to
        // its low 32 bits XOR its high 32 bits, so a size of 5 adds 5.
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
        // An Int hashes to its own value, so memorySize is added directly: 128 adds 128, and null
        // adds 0, the same as a size of 0.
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
        // timeout is folded in the same way as memorySize: its own value, or 0 when it is null.
        result = 31 * result + (timeout ?: 0)
        result = 31 * result + (tracingConfig?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (vpcConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so only another GetFunctionConfigurationResponse can be equal.
        // Every field is then checked in turn, and the first difference returns false.
        if (other == null || this::class != other::class) return false

        // The cast cannot fail here, because the check above has already returned false for any
        // other class.
        other as GetFunctionConfigurationResponse

        if (architectures != other.architectures) return false
        if (capacityProviderConfig != other.capacityProviderConfig) return false
        if (codeSha256 != other.codeSha256) return false
        // A plain Long comparison, so the 0L of an unset size equals an explicit 0L.
        if (codeSize != other.codeSize) return false
        if (configSha256 != other.configSha256) return false
        if (deadLetterConfig != other.deadLetterConfig) return false
        if (description != other.description) return false
        if (durableConfig != other.durableConfig) return false
        if (environment != other.environment) return false
        if (ephemeralStorage != other.ephemeralStorage) return false
        // Lists compare by their elements in order, so two distinct list objects with equal
        // elements count as equal.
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
        // An Int? comparison, where null equals only null; null and 0 differ here even though both
        // hash the same.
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

        return true
    }

    /**
     * Seeds a Builder with every field of this response, applies block, then builds a new
     * instance. This response is not changed, and the copy shares nested objects and lists with it
     * by reference.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetFunctionConfigurationResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var architectures: List<Architecture>? = null
        public var capacityProviderConfig: CapacityProviderConfig? = null
        public var codeSha256: String? = null
        // Defaults to 0L rather than null, which is why codeSize on the built response never needs
        // a null check.
        public var codeSize: Long = 0L
        public var configSha256: String? = null
        public var deadLetterConfig: DeadLetterConfig? = null
        public var description: String? = null
        public var durableConfig: DurableConfig? = null
        public var environment: EnvironmentResponse? = null
        public var ephemeralStorage: EphemeralStorage? = null
        public var fileSystemConfigs: List<FileSystemConfig>? = null
        public var functionArn: String? = null
        public var functionName: String? = null
        public var handler: String? = null
        public var imageConfigResponse: ImageConfigResponse? = null
        public var kmsKeyArn: String? = null
        public var lastModified: String? = null
        public var lastUpdateStatus: LastUpdateStatus? = null
        public var lastUpdateStatusReason: String? = null
        public var lastUpdateStatusReasonCode: LastUpdateStatusReasonCode? = null
        public var layers: List<Layer>? = null
        public var loggingConfig: LoggingConfig? = null
        public var masterArn: String? = null
        public var memorySize: Int? = null
        public var packageType: PackageType? = null
        public var revisionId: String? = null
        public var role: String? = null
        public var runtime: Runtime? = null
        public var runtimeVersionConfig: RuntimeVersionConfig? = null
        public var signingJobArn: String? = null
        public var signingProfileVersionArn: String? = null
        public var snapStart: SnapStartResponse? = null
        public var state: State? = null
        public var stateReason: String? = null
        public var stateReasonCode: StateReasonCode? = null
        public var tenancyConfig: TenancyConfig? = null
        // timeout, like memorySize, starts null, unlike codeSize; the built response keeps null
        // whenever block leaves it unset.
        public var timeout: Int? = null
        public var tracingConfig: TracingConfigResponse? = null
        public var version: String? = null
        public var vpcConfig: VpcConfigResponse? = null

        // @PublishedApi lets the public inline copy call this internal constructor once it is
        // inlined into caller code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetFunctionConfigurationResponse) : this() {
            this.architectures = x.architectures
            this.capacityProviderConfig = x.capacityProviderConfig
            this.codeSha256 = x.codeSha256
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

        @PublishedApi
        internal fun build(): GetFunctionConfigurationResponse = GetFunctionConfigurationResponse(this)

        // Assigns whatever CapacityProviderConfig.invoke returns for block, replacing any value
        // set before. The earlier value is not passed in, so a second call does not merge with the
        // first.
        public fun capacityProviderConfig(block: CapacityProviderConfig.Builder.() -> kotlin.Unit) {
            this.capacityProviderConfig = CapacityProviderConfig.invoke(block)
        }

        // Each block setter follows the same rule: it builds the nested object with that type's
        // invoke and assigns it. Setting the property directly afterwards overwrites that object,
        // and calling the setter again overwrites a direct assignment.
        public fun deadLetterConfig(block: DeadLetterConfig.Builder.() -> kotlin.Unit) {
            this.deadLetterConfig = DeadLetterConfig.invoke(block)
        }

        public fun durableConfig(block: DurableConfig.Builder.() -> kotlin.Unit) {
            this.durableConfig = DurableConfig.invoke(block)
        }

        // Builds an EnvironmentResponse the same way, replacing the environment field as a whole.
        public fun environment(block: EnvironmentResponse.Builder.() -> kotlin.Unit) {
            this.environment = EnvironmentResponse.invoke(block)
        }

        public fun ephemeralStorage(block: EphemeralStorage.Builder.() -> kotlin.Unit) {
            this.ephemeralStorage = EphemeralStorage.invoke(block)
        }

        public fun imageConfigResponse(block: ImageConfigResponse.Builder.() -> kotlin.Unit) {
            this.imageConfigResponse = ImageConfigResponse.invoke(block)
        }

        public fun loggingConfig(block: LoggingConfig.Builder.() -> kotlin.Unit) {
            this.loggingConfig = LoggingConfig.invoke(block)
        }

        public fun runtimeVersionConfig(block: RuntimeVersionConfig.Builder.() -> kotlin.Unit) {
            this.runtimeVersionConfig = RuntimeVersionConfig.invoke(block)
        }

        public fun snapStart(block: SnapStartResponse.Builder.() -> kotlin.Unit) {
            this.snapStart = SnapStartResponse.invoke(block)
        }

        public fun tenancyConfig(block: TenancyConfig.Builder.() -> kotlin.Unit) {
            this.tenancyConfig = TenancyConfig.invoke(block)
        }

        public fun tracingConfig(block: TracingConfigResponse.Builder.() -> kotlin.Unit) {
            this.tracingConfig = TracingConfigResponse.invoke(block)
        }

        // This is the last block setter. The list fields architectures, layers and
        // fileSystemConfigs have no block setter and are assigned directly.
        public fun vpcConfig(block: VpcConfigResponse.Builder.() -> kotlin.Unit) {
            this.vpcConfig = VpcConfigResponse.invoke(block)
        }

        // Returns the builder unchanged; build accepts any combination of fields, even all of them
        // null.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
