package aws.sdk.kotlin.services.lambda.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * This operation creates a Lambda function. To create a function, you need a deployment package and an execution role. The deployment package is a .zip file archive or container image that contains your function code. The execution role grants the function permission to use AWS services.
 */
public class CreateFunctionRequest private constructor(builder: Builder) {
    /**
     * The instruction set architecture that the function supports.
     */
    public val architectures: List<Architecture>? = builder.architectures
    /**
     * Configuration for the Lambda capacity provider that manages compute resources for Lambda Managed Instances.
     */
    public val capacityProviderConfig: CapacityProviderConfig? = builder.capacityProviderConfig
    /**
     * The code for the function.
     */
    public val code: FunctionCode? = builder.code
    /**
     * To enable code signing for this function, specify the ARN of a code-signing configuration. A code-signing configuration includes a set of signing profiles, which define the trusted publishers for this function.
     */
    public val codeSigningConfigArn: String? = builder.codeSigningConfigArn
    /**
     * A dead-letter queue configuration that specifies the queue or topic where Lambda sends asynchronous events when they fail processing.
     */
    public val deadLetterConfig: DeadLetterConfig? = builder.deadLetterConfig
    /**
     * A description of the function.
     */
    public val description: String? = builder.description
    /**
     * The durable configuration for the function, which enables durable execution with checkpointing and replay capabilities.
     */
    public val durableConfig: DurableConfig? = builder.durableConfig
    /**
     * Environment variables that are accessible from function code during execution.
     */
    public val environment: Environment? = builder.environment
    /**
     * The size of the function's `/tmp` directory in MB.
     */
    public val ephemeralStorage: EphemeralStorage? = builder.ephemeralStorage
    /**
     * Connection settings for an Amazon EFS file system.
     */
    public val fileSystemConfigs: List<FileSystemConfig>? = builder.fileSystemConfigs
    /**
     * The name of the Lambda function, given as a function name, a function ARN or a partial ARN.
     */
    public val functionName: String? = builder.functionName
    /**
     * The name of the method within your code that Lambda calls to run your function.
     */
    public val handler: String? = builder.handler
    /**
     * Configuration values that override the container image Dockerfile settings.
     */
    public val imageConfig: ImageConfig? = builder.imageConfig
    /**
     * The ARN of the AWS KMS customer managed key that's used to encrypt the function's resources.
     */
    public val kmsKeyArn: String? = builder.kmsKeyArn
    /**
     * A list of function layers to add to the function's execution environment. Specify each layer by its ARN, including the version.
     */
    public val layers: List<String>? = builder.layers
    /**
     * The function's Amazon CloudWatch Logs configuration settings.
     */
    public val loggingConfig: LoggingConfig? = builder.loggingConfig
    /**
     * The amount of memory available to the function at runtime.
     */
    public val memorySize: Int? = builder.memorySize
    /**
     * The type of deployment package. Set to `Image` for container image and set to `Zip` for .zip file archive.
     */
    public val packageType: PackageType? = builder.packageType
    /**
     * Set to true to publish the first version of the function during creation.
     */
    public val publish: Boolean? = builder.publish
    /**
     * Specify the version (published or latest) of the function to create in a CreatePending state.
     */
    public val publishTo: FunctionVersionLatestPublished? = builder.publishTo
    /**
     * The Amazon Resource Name (ARN) of the function's execution role.
     */
    public val role: String? = builder.role
    /**
     * The identifier of the function's runtime.
     */
    public val runtime: Runtime? = builder.runtime
    /**
     * The function's SnapStart setting.
     */
    public val snapStart: SnapStart? = builder.snapStart
    /**
     * A list of tags to apply to the function.
     */
    public val tags: Map<String, String>? = builder.tags
    /**
     * The tenancy configuration of the function.
     */
    public val tenancyConfig: TenancyConfig? = builder.tenancyConfig
    /**
     * The amount of time (in seconds) that Lambda allows a function to run before stopping it.
     */
    public val timeout: Int? = builder.timeout
    /**
     * Set `Mode` to `Active` to sample and trace a subset of incoming requests with X-Ray.
     */
    public val tracingConfig: TracingConfig? = builder.tracingConfig
    /**
     * For network connectivity to AWS resources in a VPC, specify a list of security groups and subnets in the VPC.
     */
    public val vpcConfig: VpcConfig? = builder.vpcConfig

    public companion object {
        /**
         * Lets callers write CreateFunctionRequest { ... }. The block runs on a fresh builder with
         * every field null, and build() checks nothing, so any combination of unset fields gets
         * through.
         */
        public operator fun invoke(block: Builder.() -> Unit): CreateFunctionRequest = Builder().apply(block).build()
    }

    /**
     * Fields are listed in declaration order, separated by commas with no trailing comma before
     * the closing parenthesis. Unset fields print as "null" rather than being left out.
     */
    override fun toString(): String = buildString {
        append("CreateFunctionRequest(")
        append("architectures=$architectures,")
        append("capacityProviderConfig=$capacityProviderConfig,")
        append("code=$code,")
        append("codeSigningConfigArn=$codeSigningConfigArn,")
        append("deadLetterConfig=$deadLetterConfig,")
        append("description=$description,")
        append("durableConfig=$durableConfig,")
        append("environment=$environment,")
        append("ephemeralStorage=$ephemeralStorage,")
        append("fileSystemConfigs=$fileSystemConfigs,")
        append("functionName=$functionName,")
        append("handler=$handler,")
        append("imageConfig=$imageConfig,")
        append("kmsKeyArn=$kmsKeyArn,")
        append("layers=$layers,")
        append("loggingConfig=$loggingConfig,")
        append("memorySize=$memorySize,")
        append("packageType=$packageType,")
        append("publish=$publish,")
        append("publishTo=$publishTo,")
        append("role=$role,")
        append("runtime=$runtime,")
        append("snapStart=$snapStart,")
        append("tags=$tags,")
        append("tenancyConfig=$tenancyConfig,")
        append("timeout=$timeout,")
        append("tracingConfig=$tracingConfig,")
        append("vpcConfig=$vpcConfig")
        append(")")
    }

    /**
     * Must cover the same fields as equals so that equal requests hash alike. An unset field adds
     * 0. For example, with only capacityProviderConfig set to a hash of h, the first two steps
     * give 31 * 0 + h = h. Overflow wraps around silently, as Int arithmetic does.
     */
    override fun hashCode(): Int {
        var result = architectures?.hashCode() ?: 0
        result = 31 * result + (capacityProviderConfig?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (codeSigningConfigArn?.hashCode() ?: 0)
        result = 31 * result + (deadLetterConfig?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (durableConfig?.hashCode() ?: 0)
        result = 31 * result + (environment?.hashCode() ?: 0)
        result = 31 * result + (ephemeralStorage?.hashCode() ?: 0)
        result = 31 * result + (fileSystemConfigs?.hashCode() ?: 0)
        result = 31 * result + (functionName?.hashCode() ?: 0)
        result = 31 * result + (handler?.hashCode() ?: 0)
        result = 31 * result + (imageConfig?.hashCode() ?: 0)
        result = 31 * result + (kmsKeyArn?.hashCode() ?: 0)
        result = 31 * result + (layers?.hashCode() ?: 0)
        result = 31 * result + (loggingConfig?.hashCode() ?: 0)
        result = 31 * result + (memorySize?.hashCode() ?: 0)
        result = 31 * result + (packageType?.hashCode() ?: 0)
        result = 31 * result + (publish?.hashCode() ?: 0)
        result = 31 * result + (publishTo?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (runtime?.hashCode() ?: 0)
        result = 31 * result + (snapStart?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (tenancyConfig?.hashCode() ?: 0)
        result = 31 * result + (timeout?.hashCode() ?: 0)
        result = 31 * result + (tracingConfig?.hashCode() ?: 0)
        result = 31 * result + (vpcConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares every field by value, so two separately built requests with the same settings are
     * equal. Two requests with nothing set are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so comparing the runtime classes works the same as an is-check. A
        // null or any other type is never equal.
        if (other == null || this::class != other::class) return false

        other as CreateFunctionRequest

        // Lists and maps compare by content, so a different instance holding the same elements
        // does not make the requests unequal.
        if (architectures != other.architectures) return false
        if (capacityProviderConfig != other.capacityProviderConfig) return false
        if (code != other.code) return false
        if (codeSigningConfigArn != other.codeSigningConfigArn) return false
        if (deadLetterConfig != other.deadLetterConfig) return false
        if (description != other.description) return false
        if (durableConfig != other.durableConfig) return false
        if (environment != other.environment) return false
        if (ephemeralStorage != other.ephemeralStorage) return false
        if (fileSystemConfigs != other.fileSystemConfigs) return false
        if (functionName != other.functionName) return false
        if (handler != other.handler) return false
        if (imageConfig != other.imageConfig) return false
        if (kmsKeyArn != other.kmsKeyArn) return false
        if (layers != other.layers) return false
        if (loggingConfig != other.loggingConfig) return false
        if (memorySize != other.memorySize) return false
        if (packageType != other.packageType) return false
        if (publish != other.publish) return false
        if (publishTo != other.publishTo) return false
        if (role != other.role) return false
        if (runtime != other.runtime) return false
        if (snapStart != other.snapStart) return false
        if (tags != other.tags) return false
        if (tenancyConfig != other.tenancyConfig) return false
        if (timeout != other.timeout) return false
        if (tracingConfig != other.tracingConfig) return false
        if (vpcConfig != other.vpcConfig) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): CreateFunctionRequest = Builder(this).apply(block).build()

    /**
     * As a DSL marker, this stops a nested block such as code { } from implicitly setting
     * properties of this outer builder. Such a call must name its receiver explicitly.
     */
    @SdkDsl
    public class Builder {
        /**
         * The instruction set architecture that the function supports.
         */
        public var architectures: List<Architecture>? = null
        /**
         * Configuration for the Lambda capacity provider that manages compute resources for Lambda Managed Instances.
         */
        public var capacityProviderConfig: CapacityProviderConfig? = null
        /**
         * The code for the function.
         */
        public var code: FunctionCode? = null
        /**
         * To enable code signing for this function, specify the ARN of a code-signing configuration. A code-signing configuration includes a set of signing profiles, which define the trusted publishers for this function.
         */
        public var codeSigningConfigArn: String? = null
        /**
         * A dead-letter queue configuration that specifies the queue or topic where Lambda sends asynchronous events when they fail processing.
         */
        public var deadLetterConfig: DeadLetterConfig? = null
        /**
         * A description of the function.
         */
        public var description: String? = null
        /**
         * The durable configuration for the function, which enables durable execution with checkpointing and replay capabilities.
         */
        public var durableConfig: DurableConfig? = null
        /**
         * Environment variables that are accessible from function code during execution.
         */
        public var environment: Environment? = null
        /**
         * The size of the function's `/tmp` directory in MB.
         */
        public var ephemeralStorage: EphemeralStorage? = null
        /**
         * Connection settings for an Amazon EFS file system.
         */
        public var fileSystemConfigs: List<FileSystemConfig>? = null
        /**
         * The name of the Lambda function, given as a function name, a function ARN or a partial ARN.
         */
        public var functionName: String? = null
        /**
         * The name of the method within your code that Lambda calls to run your function.
         */
        public var handler: String? = null
        /**
         * Configuration values that override the container image Dockerfile settings.
         */
        public var imageConfig: ImageConfig? = null
        /**
         * The ARN of the AWS KMS customer managed key that's used to encrypt the function's resources.
         */
        public var kmsKeyArn: String? = null
        /**
         * A list of function layers to add to the function's execution environment. Specify each layer by its ARN, including the version.
         */
        public var layers: List<String>? = null
        /**
         * The function's Amazon CloudWatch Logs configuration settings.
         */
        public var loggingConfig: LoggingConfig? = null
        /**
         * The amount of memory available to the function at runtime.
         */
        public var memorySize: Int? = null
        /**
         * The type of deployment package. Set to `Image` for container image and set to `Zip` for .zip file archive.
         */
        public var packageType: PackageType? = null
        /**
         * Set to true to publish the first version of the function during creation.
         */
        public var publish: Boolean? = null
        /**
         * Specify the version (published or latest) of the function to create in a CreatePending state.
         */
        public var publishTo: FunctionVersionLatestPublished? = null
        /**
         * The Amazon Resource Name (ARN) of the function's execution role.
         */
        public var role: String? = null
        /**
         * The identifier of the function's runtime.
         */
        public var runtime: Runtime? = null
        /**
         * The function's SnapStart setting.
         */
        public var snapStart: SnapStart? = null
        /**
         * A list of tags to apply to the function.
         */
        public var tags: Map<String, String>? = null
        /**
         * The tenancy configuration of the function.
         */
        public var tenancyConfig: TenancyConfig? = null
        /**
         * The amount of time (in seconds) that Lambda allows a function to run before stopping it.
         */
        public var timeout: Int? = null
        /**
         * Set `Mode` to `Active` to sample and trace a subset of incoming requests with X-Ray.
         */
        public var tracingConfig: TracingConfig? = null
        /**
         * For network connectivity to AWS resources in a VPC, specify a list of security groups and subnets in the VPC.
         */
        public var vpcConfig: VpcConfig? = null

        // Used by the companion invoke. It starts with every property null.
        @PublishedApi
        internal constructor()
        // Used by copy. Each property must be carried over here. A property added to the class but
        // left out of this list would silently come back null from copy.
        @PublishedApi
        internal constructor(x: CreateFunctionRequest) : this() {
            // These are plain reference assignments, so lists, maps and nested objects are shared
            // with the source request rather than duplicated.
            this.architectures = x.architectures
            this.capacityProviderConfig = x.capacityProviderConfig
            this.code = x.code
            this.codeSigningConfigArn = x.codeSigningConfigArn
            this.deadLetterConfig = x.deadLetterConfig
            this.description = x.description
            this.durableConfig = x.durableConfig
            this.environment = x.environment
            this.ephemeralStorage = x.ephemeralStorage
            this.fileSystemConfigs = x.fileSystemConfigs
            this.functionName = x.functionName
            this.handler = x.handler
            this.imageConfig = x.imageConfig
            this.kmsKeyArn = x.kmsKeyArn
            this.layers = x.layers
            this.loggingConfig = x.loggingConfig
            this.memorySize = x.memorySize
            this.packageType = x.packageType
            this.publish = x.publish
            this.publishTo = x.publishTo
            this.role = x.role
            this.runtime = x.runtime
            this.snapStart = x.snapStart
            this.tags = x.tags
            this.tenancyConfig = x.tenancyConfig
            this.timeout = x.timeout
            this.tracingConfig = x.tracingConfig
            this.vpcConfig = x.vpcConfig
        }

        // Builder values are read once into vals when the request is constructed. Reassigning a
        // builder property afterwards does not change a request that was already built.
        @PublishedApi
        internal fun build(): CreateFunctionRequest = CreateFunctionRequest(this)

        // Each nested-block setter builds a new value from a blank nested builder and replaces the
        // whole field. Calling it twice keeps only the second result, and nothing is merged with
        // an earlier value.
        public fun capacityProviderConfig(block: CapacityProviderConfig.Builder.() -> Unit) {
            this.capacityProviderConfig = CapacityProviderConfig.invoke(block)
        }

        public fun code(block: FunctionCode.Builder.() -> Unit) {
            this.code = FunctionCode.invoke(block)
        }

        public fun deadLetterConfig(block: DeadLetterConfig.Builder.() -> Unit) {
            this.deadLetterConfig = DeadLetterConfig.invoke(block)
        }

        public fun durableConfig(block: DurableConfig.Builder.() -> Unit) {
            this.durableConfig = DurableConfig.invoke(block)
        }

        public fun environment(block: Environment.Builder.() -> Unit) {
            this.environment = Environment.invoke(block)
        }

        public fun ephemeralStorage(block: EphemeralStorage.Builder.() -> Unit) {
            this.ephemeralStorage = EphemeralStorage.invoke(block)
        }

        public fun imageConfig(block: ImageConfig.Builder.() -> Unit) {
            this.imageConfig = ImageConfig.invoke(block)
        }

        public fun loggingConfig(block: LoggingConfig.Builder.() -> Unit) {
            this.loggingConfig = LoggingConfig.invoke(block)
        }

        public fun snapStart(block: SnapStart.Builder.() -> Unit) {
            this.snapStart = SnapStart.invoke(block)
        }

        public fun tenancyConfig(block: TenancyConfig.Builder.() -> Unit) {
            this.tenancyConfig = TenancyConfig.invoke(block)
        }

        public fun tracingConfig(block: TracingConfig.Builder.() -> Unit) {
            this.tracingConfig = TracingConfig.invoke(block)
        }

        public fun vpcConfig(block: VpcConfig.Builder.() -> Unit) {
            this.vpcConfig = VpcConfig.invoke(block)
        }

        // Nothing is altered here: the same builder is returned with its fields exactly as set.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
