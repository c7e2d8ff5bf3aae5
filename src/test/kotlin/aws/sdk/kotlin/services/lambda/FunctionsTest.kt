/*
 * Covers the core function operations. A shared configuration body, configJson, feeds several
 * deserializer tests, from create to get-configuration. Serializer tests check the method, the
 * versioned path, the percent-encoded path label and query, and the exact JSON body. Some tests
 * call the body-level serialize and deserialize functions directly, with an ExecutionContext or a
 * response builder. The error tests check how the error type is chosen, from the header or from
 * __type. The last test checks that generated models compare by value, copy with changes, and hash
 * array contents.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.*
import aws.sdk.kotlin.services.lambda.serde.*
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertNull

class FunctionsTest {
    /**
     * trimMargin strips each line up to its leading |, giving one JSON object. Among its values
     * are rt-x, Ready and On, which later tests expect to be kept as unknown or wire-string enum
     * values.
     */
    private val configJson = """{"FunctionName":"my-fn","CodeSize":1024,"MemorySize":128,"Timeout":3,"Runtime":"rt-x",
        |"Architectures":["x86_64"],"State":"Ready","TracingConfig":{"Mode":"Active"},
        |"Environment":{"Variables":{"A":"1"},"Error":{"ErrorCode":"E","Message":"m"}},
        |"VpcConfig":{"SubnetIds":["s1"],"SecurityGroupIds":[],"VpcId":"v"},"EphemeralStorage":{"Size":512},
        |"FileSystemConfigs":[{"Arn":"fs","LocalMountPath":"/mnt/a"}],"ConfigSha256":"cs",
        |"LoggingConfig":{"LogGroup":"g","LogFormat":"JSON","ApplicationLogLevel":"WARN"},"SnapStart":{"ApplyOn":"None","OptimizationStatus":"On"},
        |"CapacityProviderConfig":{"LambdaManagedInstancesCapacityProviderConfig":{"CapacityProviderArn":"cp","PerExecutionEnvironmentMaxConcurrency":4,
        |"ExecutionEnvironmentMemoryGiBPerVCpu":2.5}},"DurableConfig":{"RetentionPeriodInDays":7,"ExecutionTimeout":900,"KMSKeyArn":"k"},
        |"TenancyConfig":{"TenantIsolationMode":"PER_TENANT"},"Layers":[{"Arn":"l1","CodeSize":10,"SigningJobArn":"j"},{"Arn":"l2","CodeSize":20}],
        |"ImageConfigResponse":{"ImageConfig":{"EntryPoint":["/bin/sh"],"Command":["run"],"WorkingDirectory":"/app"},"Error":{"ErrorCode":"E","Message":"m"}}}""".trimMargin()

    @Test
    fun createFunctionRequestBecomesPostWithJsonBody() {
        val request = CreateFunctionRequest {
            functionName = "my-fn"
            role = "r"
            publish = true
            // X8664 is written as the wire string x86_64.
            architectures = listOf(Architecture.X8664)
            // The zip bytes travel as base64 text in the body, and fromValue lets an arbitrary
            // storage mode string pass through unchanged.
            code { zipFile = "zip".encodeToByteArray(); s3ObjectStorageMode = S3ObjectStorageMode.fromValue("m") }
            environment { variables = mapOf("A" to "1") }
            ephemeralStorage { size = 512 }
            fileSystemConfigs = listOf(FileSystemConfig { arn = "fs"; localMountPath = "/mnt/a" })
            layers = listOf("l1")
            loggingConfig { logFormat = LogFormat.Json; applicationLogLevel = ApplicationLogLevel.Debug }
            tags = mapOf("t" to "v")
            tracingConfig { mode = TracingMode.Active }
            // A false ipv6AllowedForDualStack is written, while the unset security group list is
            // left out.
            vpcConfig { subnetIds = listOf("s1"); ipv6AllowedForDualStack = false }
            imageConfig { entryPoint = listOf("/bin/sh", "-c"); command = listOf("run"); workingDirectory = "/app" }
            capacityProviderConfig {
                lambdaManagedInstancesCapacityProviderConfig {
                    // The double 2.5 must be written as 2.5, neither rounded nor turned into an
                    // integer.
                    capacityProviderArn = "cp"; perExecutionEnvironmentMaxConcurrency = 4; executionEnvironmentMemoryGiBPerVCpu = 2.5
                }
            }
            durableConfig { retentionPeriodInDays = 7; executionTimeout = 900; kmsKeyArn = "k" }
            tenancyConfig { tenantIsolationMode = TenantIsolationMode.PerTenant }
        }
        val http = CreateFunctionOperationSerializer().write(request)
        assertEquals(HttpMethod.POST, http.method)
        assertEquals("/2015-03-31/functions", http.url.toString())
        assertEquals("application/json", http.headers["Content-Type"])
        // Top-level keys in the expected text run in alphabetical order, but nested ones such as
        // those of VpcConfig do not, so this exact string fixes the writer's member order.
        assertEquals(
            """{"Architectures":["x86_64"],"CapacityProviderConfig":{"LambdaManagedInstancesCapacityProviderConfig":{"CapacityProviderArn":"cp",""" +
                """"ExecutionEnvironmentMemoryGiBPerVCpu":2.5,"PerExecutionEnvironmentMaxConcurrency":4}},""" +
                """"Code":{"ZipFile":"emlw","S3ObjectStorageMode":"m"},"DurableConfig":{"ExecutionTimeout":900,"KMSKeyArn":"k","RetentionPeriodInDays":7},""" +
                """"Environment":{"Variables":{"A":"1"}},"EphemeralStorage":{"Size":512},"FileSystemConfigs":[{"Arn":"fs","LocalMountPath":"/mnt/a"}],""" +
                """"FunctionName":"my-fn","ImageConfig":{"Command":["run"],"EntryPoint":["/bin/sh","-c"],"WorkingDirectory":"/app"},""" +
                """"Layers":["l1"],"LoggingConfig":{"ApplicationLogLevel":"DEBUG","LogFormat":"JSON"},"Publish":true,"Role":"r","Tags":{"t":"v"},"TenancyConfig":{"TenantIsolationMode":"PER_TENANT"},""" +
                """"TracingConfig":{"Mode":"Active"},""" +
                """"VpcConfig":{"SubnetIds":["s1"],"Ipv6AllowedForDualStack":false}}""",
            http.bodyText,
        )
        // Null members, lists and maps are left out rather than written as null or empty.
        assertEquals("""{"FunctionName":"f"}""", CreateFunctionOperationSerializer().write(CreateFunctionRequest { functionName = "f" }).bodyText)
    }

    @Test
    fun createFunctionResponseAndError() {
        val response = CreateFunctionOperationDeserializer().read(201, configJson)
        assertEquals("my-fn", response.functionName)
        // CodeSize is read as a Long, so the expected value is 1024L.
        assertEquals(1024L, response.codeSize)
        assertEquals(listOf(Architecture.X8664), response.architectures)
        assertEquals(TracingMode.Active, response.tracingConfig?.mode)
        assertEquals(EnvironmentError { errorCode = "E"; message = "m" }, response.environment?.error)
        // An empty JSON array is read as an empty list, not as null.
        assertEquals(VpcConfigResponse { subnetIds = listOf("s1"); securityGroupIds = emptyList(); vpcId = "v" }, response.vpcConfig)
        assertEquals("cs", response.configSha256)
        assertEquals(LoggingConfig { logGroup = "g"; logFormat = LogFormat.Json; applicationLogLevel = ApplicationLogLevel.Warn }, response.loggingConfig)
        // Comparing against fromValue keeps this check true whether On is a known value or an
        // SdkUnknown one.
        assertEquals(SnapStartOptimizationStatus.fromValue("On"), response.snapStart?.optimizationStatus)
        assertEquals(
            LambdaManagedInstancesCapacityProviderConfig { capacityProviderArn = "cp"; perExecutionEnvironmentMaxConcurrency = 4; executionEnvironmentMemoryGiBPerVCpu = 2.5 },
            response.capacityProviderConfig?.lambdaManagedInstancesCapacityProviderConfig,
        )
        assertEquals(DurableConfig { retentionPeriodInDays = 7; executionTimeout = 900; kmsKeyArn = "k" }, response.durableConfig)
        assertEquals(TenantIsolationMode.PerTenant, response.tenancyConfig?.tenantIsolationMode)
        // The second layer has no SigningJobArn, so that field stays null for it.
        assertEquals(listOf(Layer { arn = "l1"; codeSize = 10; signingJobArn = "j" }, Layer { arn = "l2"; codeSize = 20 }), response.layers)
        assertEquals(
            ImageConfigResponse { imageConfig { entryPoint = listOf("/bin/sh"); command = listOf("run"); workingDirectory = "/app" }; error { errorCode = "E"; message = "m" } },
            response.imageConfigResponse,
        )

        val ex = assertFailsWith<ResourceConflictException> {
            CreateFunctionOperationDeserializer().read(409, """{"Type":"User","message":"exists"}""", "X-Amzn-ErrorType" to "ResourceConflictException")
        }
        assertEquals("exists", ex.message)
        // __type names no known error, so the read falls back to the base LambdaException, and the
        // next check compares classes exactly so that a subclass would fail.
        val other = assertFailsWith<LambdaException> { CreateFunctionOperationDeserializer().read(400, """{"__type":"Unheard","message":"?"}""") }
        assertEquals(LambdaException::class, other::class)
    }

    @Test
    fun getFunctionRequestPathAndQuery() {
        val http = GetFunctionOperationSerializer().write(GetFunctionRequest { functionName = "my-fn"; qualifier = "1" })
        assertEquals(HttpMethod.GET, http.method)
        assertEquals("/2015-03-31/functions/my-fn?Qualifier=1", http.url.toString())
        // A label holding ':' or '/' stays one encoded segment, and an unset qualifier adds no query.
        val arn = GetFunctionOperationSerializer().write(GetFunctionRequest { functionName = "arn:x:fn/a b" })
        assertEquals("/2015-03-31/functions/arn%3Ax%3Afn%2Fa%20b", arn.url.toString())
        // A null label fails before any URL is built, in both path builders.
        assertFailsWith<IllegalArgumentException> { GetFunctionOperationSerializer().write(GetFunctionRequest { qualifier = "1" }) }
        assertFailsWith<IllegalArgumentException> { ListVersionsByFunctionOperationSerializer().write(ListVersionsByFunctionRequest {}) }
    }

    @Test
    fun getFunctionResponseBody() {
        val builder = GetFunctionResponse.Builder()
        // This calls the body reader directly with raw bytes and a builder, skipping status and
        // error handling, and build() then gives the response.
        deserializeGetFunctionOperationBody(
            builder,
            """{"Code":{"Location":"u","RepositoryType":"S3","ResolvedS3Object":{"S3Bucket":"b","S3Key":"k"}},
            |"Concurrency":{"ReservedConcurrentExecutions":5},"Configuration":{"FunctionName":"my-fn","Version":"1","ConfigSha256":"cs",
            |"LoggingConfig":{"LogGroup":"g"},"CapacityProviderConfig":{},"DurableConfig":{},"TenancyConfig":{}},
            |"Tags":{"t":"v"},"TagsError":{"ErrorCode":"E","Message":"m"}}""".trimMargin().encodeToByteArray(),
        )
        val response = builder.build()
        assertEquals(FunctionCodeLocation { location = "u"; repositoryType = "S3"; resolvedS3Object { s3Bucket = "b"; s3Key = "k" } }, response.code)
        assertEquals(5, response.concurrency?.reservedConcurrentExecutions)
        assertEquals(
            FunctionConfiguration {
                functionName = "my-fn"; version = "1"; configSha256 = "cs"; loggingConfig { logGroup = "g" }
                capacityProviderConfig {}; durableConfig {}; tenancyConfig {}
            },
            response.configuration,
        )
        assertEquals(mapOf("t" to "v"), response.tags)
        assertEquals("m", response.tagsError?.message)
    }

    @Test
    fun getFunctionConfigurationSkipsUnknownKeysAndKeepsUnknownEnums() {
        // dropLast(1) removes the closing brace so that more members can be appended.
        // LoggingConfig now appears twice, and the later one, which holds only LogGroup, must
        // replace the first one whole rather than merge with it. That drops LogFormat and
        // ApplicationLogLevel.
        val json = configJson.dropLast(1) + ""","New":{"x":[1,{"y":null}]},"LoggingConfig":{"LogGroup":"g","Other":1},"Extra":[2]}"""
        val response = GetFunctionConfigurationOperationDeserializer().read(200, json)
        // rt-x and Ready are not known to the model, so they come back as SdkUnknown holding their
        // raw text.
        assertEquals(Runtime.SdkUnknown("rt-x"), response.runtime)
        assertEquals(State.SdkUnknown("Ready"), response.state)
        assertEquals(LoggingConfig { logGroup = "g" }, response.loggingConfig)
        assertEquals(listOf(FileSystemConfig { arn = "fs"; localMountPath = "/mnt/a" }), response.fileSystemConfigs)
        assertEquals(EphemeralStorage { size = 512 }, response.ephemeralStorage)
        // An empty body gives an empty response.
        assertEquals(GetFunctionConfigurationResponse {}, GetFunctionConfigurationOperationDeserializer().read(200, null))
    }

    @Test
    fun updateFunctionConfigurationBody() {
        // The body serializer is called directly with a fresh ExecutionContext and returns bytes,
        // which are decoded here so the text can be compared.
        val body = serializeUpdateFunctionConfigurationOperationBody(
            ExecutionContext(),
            UpdateFunctionConfigurationRequest {
                description = "d"
                memorySize = 256
                runtime = Runtime.fromValue("rt-y")
                deadLetterConfig { targetArn = "q" }
                // A list that is set but empty is written as [].
                layers = emptyList()
                loggingConfig { systemLogLevel = SystemLogLevel.Warn }
                // fromValue("p") carries any string through, and it is written back as "p".
                snapStart { applyOn = SnapStartApplyOn.fromValue("p") }
                vpcConfig { securityGroupIds = listOf("g") }
            },
        ).decodeToString()
        assertEquals(
            """{"DeadLetterConfig":{"TargetArn":"q"},"Description":"d","Layers":[],"LoggingConfig":{"SystemLogLevel":"WARN"},""" +
                """"MemorySize":256,"Runtime":"rt-y","SnapStart":{"ApplyOn":"p"},"VpcConfig":{"SecurityGroupIds":["g"]}}""",
            body,
        )
    }

    @Test
    fun publishVersionResponseBody() {
        val builder = PublishVersionResponse.Builder()
        // The empty Layers array is read as an empty list, which the expected model matches with
        // emptyList().
        deserializePublishVersionOperationBody(builder, """{"Version":"2","CodeSize":7,"SnapStart":{"ApplyOn":"None"},"Layers":[]}""".encodeToByteArray())
        assertEquals(PublishVersionResponse { version = "2"; codeSize = 7; snapStart { applyOn = SnapStartApplyOn.fromValue("None") }; layers = emptyList() }, builder.build())
    }

    @Test
    fun listVersionsByFunctionRequestAndPage() {
        val http = ListVersionsByFunctionOperationSerializer().write(ListVersionsByFunctionRequest { functionName = "my-fn"; marker = "m"; maxItems = 50 })
        assertEquals(HttpMethod.GET, http.method)
        assertEquals("/2015-03-31/functions/my-fn/versions?Marker=m&MaxItems=50", http.url.toString())

        val page = ListVersionsByFunctionOperationDeserializer()
            .read(200, """{"NextMarker":"n","Versions":[{"Version":"${'$'}LATEST"},{"Version":"1","FunctionName":"my-fn"}]}""")
        assertEquals("n", page.nextMarker)
        assertEquals(listOf("\$LATEST", "1"), page.versions?.map { it.version })
    }

    @Test
    fun modelsBuildCopyAndCompare() {
        val settings = GetAccountSettingsResponse { accountLimit {}; accountUsage {} }
        assertEquals(settings, settings.copy())
        // Setting accountUsage to null in copy makes the copy unequal, so copy applies its changes
        // on top of the original values.
        assertNotEquals(settings, settings.copy { accountUsage = null })

        val code = UpdateFunctionCodeResponse { functionName = "f"; codeSize = 3; vpcConfig { vpcId = "v" } }
        assertEquals(code, code.copy())
        // A nested builder block in copy replaces vpcConfig, here with vpcId g.
        assertEquals("g", code.copy { vpcConfig { vpcId = "g" } }.vpcConfig?.vpcId)

        val request = CreateFunctionRequest { functionName = "f"; code { zipFile = byteArrayOf(1, 2) } }
        // Two requests built from separate byte arrays with equal contents compare equal, so
        // equality looks at array contents and not at identity.
        assertEquals(request, CreateFunctionRequest { functionName = "f"; code { zipFile = byteArrayOf(1, 2) } })
        assertEquals(request.hashCode(), request.copy().hashCode())
        // A shorter zip array makes the two requests unequal.
        assertNotEquals(request, request.copy { code { zipFile = byteArrayOf(1) } })

        val config = FunctionConfiguration { functionName = "f"; memorySize = 128 }
        // Changing one member through copy and building the same value afresh give equal objects.
        assertEquals(config.copy { memorySize = 256 }, FunctionConfiguration { functionName = "f"; memorySize = 256 })
        // copy can clear a member back to null.
        assertNull(config.copy { functionName = null }.functionName)
    }
}
