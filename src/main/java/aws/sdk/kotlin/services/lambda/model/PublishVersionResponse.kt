package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * A Lambda function's code and configuration.
 */
public class PublishVersionResponse private constructor(builder: Builder) {
    /**
     * The instruction set architectures supported by the function.
     */
    public val architectures: List<Architecture>? = builder.architectures

    /**
     * The configuration for the associated capacity provider.
     */
    public val capacityProviderConfig: CapacityProviderConfig? = builder.capacityProviderConfig

    /**
     * The SHA256 hash of the function's deployment package.
     */
    public val codeSha256: String? = builder.codeSha256

    /**
     * The size of the function's deployment package, in bytes.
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
     * The durable configuration settings for the function.
     */
    public val durableConfig: DurableConfig? = builder.durableConfig

    /**
     * The function's environment variables.
     */
    public val environment: EnvironmentResponse? = builder.environment

    /**
     * The size of the function's /tmp directory in MB.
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
     * The ARN of the Key Management Service (KMS) customer managed key that's used to encrypt your function's environment variables.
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
     * The function's Amazon CloudWatch Logs configuration settings.
     */
    public val loggingConfig: LoggingConfig? = builder.loggingConfig

    /**
     * For Lambda@Edge functions, the ARN of the main function.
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
     * The ARN of the runtime and any errors that occured.
     */
    public val runtimeVersionConfig: RuntimeVersionConfig? = builder.runtimeVersionConfig

    /**
     *  The ARN of the signing job.
     */
    public val signingJobArn: String? = builder.signingJobArn

    /**
     *  The ARN of the signing profile version.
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
     * The function's tenancy configuration.
     */
    public val tenancyConfig: TenancyConfig? = builder.tenancyConfig

    /**
     * The amount of time in seconds that Lambda allows a function to run before stopping it.
     */
    public val timeout: Int? = builder.timeout

    /**
     * The function's X-Ray tracing configuration.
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
         * Enables the `PublishVersionResponse { ... }` form: block runs on a fresh Builder, and
         * anything it does not set keeps the Builder default.
         */
        public operator fun invoke(block: Builder.() -> Unit): PublishVersionResponse = Builder().apply(block).build()
    }

    /**
     * Produces one line listing all 40 fields in declaration order, with unset values printed as
     * "null" and an unset codeSize as 0, e.g.
     * "PublishVersionResponse(architectures=null,...,vpcConfig=null)". Only the last entry lacks a
     * trailing comma, so a field added after vpcConfig must move the closing-comma rule. Nested
     * shapes and lists appear through their own toString().
     */
    override fun toString(): String = buildString {
        append("PublishVersionResponse(")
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
        // No trailing comma here, since the closing parenthesis follows directly.
        append("vpcConfig=$vpcConfig")
        append(")")
    }

    /**
     * Must stay consistent with equals(): the same 40 fields feed both, so a field added to one
     * has to be added to the other. Products overflow and wrap in Int arithmetic as usual. A
     * response with every nullable field null and codeSize 0 hashes to 0, because each step is 31
     * * 0 + 0.
     */
    override fun hashCode(): Int {
        // A null architectures list contributes 0 here through Kotlin's hashCode() extension on
        // nullable receivers, the same value the `?: 0` fallbacks give for the other fields.
        var result = architectures.hashCode()
        result = 31 * result + (capacityProviderConfig?.hashCode() ?: 0)
        result = 31 * result + (codeSha256?.hashCode() ?: 0)
        // codeSize is a non-null Long that defaults to 0, so it needs no null fallback, and an
        // unset size hashes like an explicit 0.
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
        // An Int's hash is its own value, so the number is added directly instead of calling
        // hashCode().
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
        // Worked example: with only timeout = 3 set and everything else null or 0, the result is 0
        // until here, becomes 3, and is then multiplied by 31 three more times for tracingConfig,
        // version and vpcConfig: 3 * 29791 = 89373.
        result = 31 * result + (timeout ?: 0)
        result = 31 * result + (tracingConfig?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (vpcConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Structural equality over every field. Nested shapes and lists are compared with their own
     * equals(), so lists must match element by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // other is checked for null before other::class is read. The class must match exactly, and
        // an instance of any other class is never equal.
        if (other === null || this::class != other::class) return false

        // Cannot fail, since the class check above already matched.
        other as PublishVersionResponse

        if (architectures != other.architectures) return false
        // Fields are compared in declaration order and the first difference returns false, so the
        // cost of a mismatch depends on where it falls.
        if (capacityProviderConfig != other.capacityProviderConfig) return false
        if (codeSha256 != other.codeSha256) return false
        // codeSize has no null state, so a response built without a size equals one built with
        // codeSize = 0.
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

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PublishVersionResponse = Builder(this).apply(block).build()

    /**
     * Mutable staging area for a response. Every field starts as null except codeSize, which
     * starts at 0, so unset fields in the built response stay null.
     */
    @SdkDsl
    public class Builder {
        /**
         * The instruction set architectures supported by the function.
         */
        public var architectures: List<Architecture>? = null

        /**
         * The configuration for the associated capacity provider.
         */
        public var capacityProviderConfig: CapacityProviderConfig? = null

        /**
         * The SHA256 hash of the function's deployment package.
         */
        public var codeSha256: String? = null

        /**
         * The size of the function's deployment package, in bytes.
         */
        public var codeSize: Long = 0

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
         * The durable configuration settings for the function.
         */
        public var durableConfig: DurableConfig? = null

        /**
         * The function's environment variables.
         */
        public var environment: EnvironmentResponse? = null

        /**
         * The size of the function's /tmp directory in MB.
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
         * The ARN of the Key Management Service (KMS) customer managed key that's used to encrypt your function's environment variables.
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
         * The function's Amazon CloudWatch Logs configuration settings.
         */
        public var loggingConfig: LoggingConfig? = null

        /**
         * For Lambda@Edge functions, the ARN of the main function.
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
         * The ARN of the runtime and any errors that occured.
         */
        public var runtimeVersionConfig: RuntimeVersionConfig? = null

        /**
         *  The ARN of the signing job.
         */
        public var signingJobArn: String? = null

        /**
         *  The ARN of the signing profile version.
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
         * The function's tenancy configuration.
         */
        public var tenancyConfig: TenancyConfig? = null

        /**
         * The amount of time in seconds that Lambda allows a function to run before stopping it.
         */
        public var timeout: Int? = null

        /**
         * The function's X-Ray tracing configuration.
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

        // Internal so callers create responses only through invoke or copy. @PublishedApi lets the
        // public inline copy() call it.
        @PublishedApi
        internal constructor()

        // Field-by-field copy used by copy(). A field added to the class but not assigned here
        // would be silently reset to its default in every copy.
        @PublishedApi
        internal constructor(x: PublishVersionResponse) : this() {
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

        // The response constructor reads each builder field once into a val. Changing the builder
        // afterwards does not alter a response already built.
        @PublishedApi
        internal fun build(): PublishVersionResponse = PublishVersionResponse(this)

        // Builds a fresh nested value from block and replaces whatever was set before. Calling it
        // twice keeps only the second result, with no merging of the two blocks.
        public fun capacityProviderConfig(block: CapacityProviderConfig.Builder.() -> Unit) {
            this.capacityProviderConfig = CapacityProviderConfig(block)
        }

        // Replaces any earlier deadLetterConfig rather than editing it.
        public fun deadLetterConfig(block: DeadLetterConfig.Builder.() -> Unit) {
            this.deadLetterConfig = DeadLetterConfig(block)
        }

        public fun durableConfig(block: DurableConfig.Builder.() -> Unit) {
            this.durableConfig = DurableConfig(block)
        }

        // Replaces any earlier environment rather than editing it.
        public fun environment(block: EnvironmentResponse.Builder.() -> Unit) {
            this.environment = EnvironmentResponse(block)
        }

        public fun ephemeralStorage(block: EphemeralStorage.Builder.() -> Unit) {
            this.ephemeralStorage = EphemeralStorage(block)
        }

        public fun imageConfigResponse(block: ImageConfigResponse.Builder.() -> Unit) {
            this.imageConfigResponse = ImageConfigResponse(block)
        }

        public fun loggingConfig(block: LoggingConfig.Builder.() -> Unit) {
            this.loggingConfig = LoggingConfig(block)
        }

        public fun runtimeVersionConfig(block: RuntimeVersionConfig.Builder.() -> Unit) {
            this.runtimeVersionConfig = RuntimeVersionConfig(block)
        }

        public fun snapStart(block: SnapStartResponse.Builder.() -> Unit) {
            this.snapStart = SnapStartResponse(block)
        }

        public fun tenancyConfig(block: TenancyConfig.Builder.() -> Unit) {
            this.tenancyConfig = TenancyConfig(block)
        }

        public fun tracingConfig(block: TracingConfigResponse.Builder.() -> Unit) {
            this.tracingConfig = TracingConfigResponse(block)
        }

        // Replaces any earlier vpcConfig. Fields of the previous value that block does not set are
        // not carried over.
        public fun vpcConfig(block: VpcConfigResponse.Builder.() -> Unit) {
            this.vpcConfig = VpcConfigResponse(block)
        }

        // No fields need correcting for this shape, so the builder is returned unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
