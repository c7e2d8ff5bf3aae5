/*
 * Exercises the code-signing-config serializers and deserializers by feeding model builders or
 * JSON text through them and comparing the resulting HTTP requests, JSON bodies and models with
 * literal expectations. The fields arn, configJson and config describe one configuration twice,
 * once as wire JSON and once as a built model, so any read test that embeds configJson can assert
 * equality with config. Requests are checked for method, percent-encoded path, query and body.
 * Responses are checked for parsed fields, skipped unknown keys, missing or empty input, and
 * mapping of error codes to exception classes.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.AllowedPublishers
import aws.sdk.kotlin.services.lambda.model.CodeSigningConfig
import aws.sdk.kotlin.services.lambda.model.CodeSigningPolicies
import aws.sdk.kotlin.services.lambda.model.CodeSigningPolicy
import aws.sdk.kotlin.services.lambda.model.CreateCodeSigningConfigRequest
import aws.sdk.kotlin.services.lambda.model.GetCodeSigningConfigRequest
import aws.sdk.kotlin.services.lambda.model.GetFunctionCodeSigningConfigRequest
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListCodeSigningConfigsRequest
import aws.sdk.kotlin.services.lambda.model.ResourceNotFoundException
import aws.sdk.kotlin.services.lambda.serde.GetCodeSigningConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.GetCodeSigningConfigOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.GetFunctionCodeSigningConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.GetFunctionCodeSigningConfigOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.ListCodeSigningConfigsOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.ListCodeSigningConfigsOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.ListFunctionsByCodeSigningConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.UpdateCodeSigningConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.serializeCreateCodeSigningConfigOperationBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class CodeSigningTest {
    private val arn = "arn:aws:lambda:us-east-1:123456789012:code-signing-config:csc-1"
    /**
     * Holds an unmodelled Extra key with a nested array and object, so every read of this text
     * also shows that unknown members are skipped without failing; config has no counterpart for
     * it.
     */
    private val configJson = """{"CodeSigningConfigArn":"$arn","CodeSigningConfigId":"csc-1","Description":"d",""" +
        """"AllowedPublishers":{"SigningProfileVersionArns":["p1","p2"]},"CodeSigningPolicies":{"UntrustedArtifactOnDeployment":"Enforce"},""" +
        """"LastModified":"2026-01-02T03:04:05.000+0000","Extra":[1,{"a":2}]}"""
    /**
     * Model twin of configJson, with each modelled field set to the same value, used as the
     * expected result wherever configJson is parsed.
     */
    private val config = CodeSigningConfig {
        codeSigningConfigArn = arn
        codeSigningConfigId = "csc-1"
        description = "d"
        allowedPublishers = AllowedPublishers { signingProfileVersionArns = listOf("p1", "p2") }
        codeSigningPolicies = CodeSigningPolicies { untrustedArtifactOnDeployment = CodeSigningPolicy.Enforce }
        lastModified = "2026-01-02T03:04:05.000+0000"
    }

    /**
     * Runs only the CreateCodeSigningConfig body serializer with a fresh ExecutionContext and
     * decodes the bytes to a string, so tests compare exact JSON text, key order included.
     */
    private fun createBody(request: CreateCodeSigningConfigRequest) =
        serializeCreateCodeSigningConfigOperationBody(ExecutionContext(), request).decodeToString()

    @Test
    fun createCodeSigningConfigWritesTheBody() {
        val body = createBody(CreateCodeSigningConfigRequest {
            allowedPublishers = AllowedPublishers { signingProfileVersionArns = listOf("p1", "p2") }
            codeSigningPolicies = CodeSigningPolicies { untrustedArtifactOnDeployment = CodeSigningPolicy.Warn }
            description = "signed"
            tags = mapOf("team" to "a")
        })
        // Keys are expected in the order AllowedPublishers, CodeSigningPolicies, Description,
        // Tags, and the Warn enum is written by its wire name; because the comparison is on exact
        // text, any reordering or extra whitespace fails.
        assertEquals(
            """{"AllowedPublishers":{"SigningProfileVersionArns":["p1","p2"]},"CodeSigningPolicies":{"UntrustedArtifactOnDeployment":"Warn"},""" +
                """"Description":"signed","Tags":{"team":"a"}}""",
            body,
        )
    }

    @Test
    fun createCodeSigningConfigLeavesOutNullFieldsButKeepsAnEmptyTagMap() {
        // Unset fields are left out entirely, yet an empty nested object and an empty map are both
        // still written as {} rather than dropped.
        assertEquals("""{"AllowedPublishers":{}}""", createBody(CreateCodeSigningConfigRequest { allowedPublishers = AllowedPublishers { } }))
        assertEquals("""{"Tags":{}}""", createBody(CreateCodeSigningConfigRequest { tags = emptyMap() }))
    }

    @Test
    fun getCodeSigningConfigPutsTheArnIntoOneSegmentAndReadsTheConfig() {
        // The trailing /x shows that both the colons (%3A) and the slash (%2F) are
        // percent-encoded, so the whole ARN stays one path segment instead of adding a level to
        // the path.
        val request = GetCodeSigningConfigOperationSerializer().write(GetCodeSigningConfigRequest { codeSigningConfigArn = "$arn/x" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/2020-04-22/code-signing-configs/arn%3Aaws%3Alambda%3Aus-east-1%3A123456789012%3Acode-signing-config%3Acsc-1%2Fx", request.url.toString())
        assertNull(request.bodyText)

        // The wrapper carries an unknown Other key beside the config; the parsed result must still
        // equal config.
        val response = GetCodeSigningConfigOperationDeserializer().read(200, """{"CodeSigningConfig":$configJson,"Other":"x"}""")
        assertEquals(config, response.codeSigningConfig)
    }

    @Test
    fun requiredLabelsLeftNullAreRejected() {
        // A request with no value for its path label fails with IllegalArgumentException at write
        // time, before any URL exists.
        assertFailsWith<IllegalArgumentException> { GetCodeSigningConfigOperationSerializer().write(GetCodeSigningConfigRequest { }) }
        assertFailsWith<IllegalArgumentException> { GetFunctionCodeSigningConfigOperationSerializer().write(GetFunctionCodeSigningConfigRequest { }) }
    }

    @Test
    fun updateCodeSigningConfigReadsTheConfig() {
        val response = UpdateCodeSigningConfigOperationDeserializer().read(200, """{"CodeSigningConfig":$configJson}""")
        assertEquals(config, response.codeSigningConfig)
        // A 200 read with no body text leaves codeSigningConfig null rather than failing.
        assertNull(UpdateCodeSigningConfigOperationDeserializer().read(200).codeSigningConfig)
    }

    @Test
    fun updateCodeSigningConfigErrorsBecomeTypedExceptions() {
        val notFound = assertFailsWith<ResourceNotFoundException> {
            // Here the error type comes from the X-Amzn-ErrorType header and the message from the
            // capitalized Message key.
            UpdateCodeSigningConfigOperationDeserializer().read(404, """{"Message":"no such config"}""", "X-Amzn-ErrorType" to "ResourceNotFoundException")
        }
        assertEquals("no such config", notFound.message)
        assertEquals("ResourceNotFoundException", notFound.sdkErrorMetadata.errorCode)

        val unknown = assertFailsWith<LambdaException> {
            // With no header, the type is taken from the __type body key and the message from
            // lowercase message; NewKindOfError matches no modelled error.
            UpdateCodeSigningConfigOperationDeserializer().read(409, """{"__type":"NewKindOfError","message":"later"}""")
        }
        // Exact class check, because assertFailsWith would also accept any subclass of
        // LambdaException.
        assertEquals(LambdaException::class, unknown::class)
        assertEquals("later", unknown.message)
    }

    @Test
    fun listCodeSigningConfigsSendsOnlySetQueryAndReadsThePage() {
        val serializer = ListCodeSigningConfigsOperationSerializer()
        // The space in the marker checks that query values are encoded as %20, and maxItems is
        // written as the plain number.
        val all = serializer.write(ListCodeSigningConfigsRequest { marker = "m 1"; maxItems = 5 })
        assertEquals(HttpMethod.GET, all.method)
        assertEquals("/2020-04-22/code-signing-configs?Marker=m%201&MaxItems=5", all.url.toString())
        // With neither field set, no query string and no question mark are appended.
        assertEquals("/2020-04-22/code-signing-configs", serializer.write(ListCodeSigningConfigsRequest { }).url.toString())

        val page = ListCodeSigningConfigsOperationDeserializer().read(200, """{"CodeSigningConfigs":[$configJson],"NextMarker":"n"}""")
        assertEquals(listOf(config), page.codeSigningConfigs)
        assertEquals("n", page.nextMarker)
        // An empty JSON array gives an empty list, not null.
        assertEquals(emptyList(), ListCodeSigningConfigsOperationDeserializer().read(200, """{"CodeSigningConfigs":[]}""").codeSigningConfigs)
    }

    @Test
    fun getFunctionCodeSigningConfigBuildsThePathAndReadsTheArn() {
        val request = GetFunctionCodeSigningConfigOperationSerializer().write(GetFunctionCodeSigningConfigRequest { functionName = "my-fn" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/2020-06-30/functions/my-fn/code-signing-config", request.url.toString())

        val response = GetFunctionCodeSigningConfigOperationDeserializer().read(200, """{"CodeSigningConfigArn":"$arn","FunctionName":"my-fn"}""")
        assertEquals(arn, response.codeSigningConfigArn)
        assertEquals("my-fn", response.functionName)
    }

    @Test
    fun listFunctionsByCodeSigningConfigReadsArnsAndRejectsANullEntry() {
        val page = ListFunctionsByCodeSigningConfigOperationDeserializer().read(200, """{"FunctionArns":["a","b"],"NextMarker":"n"}""")
        assertEquals(listOf("a", "b"), page.functionArns)
        assertEquals("n", page.nextMarker)
        // A null element in FunctionArns raises DeserializationException; the
        // provisioned-concurrency list in ConcurrencyTest instead drops null entries.
        assertFailsWith<DeserializationException> {
            ListFunctionsByCodeSigningConfigOperationDeserializer().read(200, """{"FunctionArns":["a",null]}""")
        }
    }
}
