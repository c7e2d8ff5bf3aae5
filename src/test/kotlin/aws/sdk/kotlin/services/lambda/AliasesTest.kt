/*
 * Tests the alias operations at the serde layer. Request serializers are checked for HTTP method,
 * percent-encoded path and query, and body; response deserializers are checked for body fields,
 * empty bodies, unknown keys and error mapping. Errors are exercised with a status, a body and an
 * optional X-Amzn-ErrorType header, and unknown codes or unparsable bodies fall back to the base
 * LambdaException.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.AliasConfiguration
import aws.sdk.kotlin.services.lambda.model.AliasRoutingConfiguration
import aws.sdk.kotlin.services.lambda.model.DeleteAliasRequest
import aws.sdk.kotlin.services.lambda.model.DeleteAliasResponse
import aws.sdk.kotlin.services.lambda.model.GetAliasRequest
import aws.sdk.kotlin.services.lambda.model.GetAliasResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.ListAliasesRequest
import aws.sdk.kotlin.services.lambda.model.ListAliasesResponse
import aws.sdk.kotlin.services.lambda.model.PreconditionFailedException
import aws.sdk.kotlin.services.lambda.model.ResourceConflictException
import aws.sdk.kotlin.services.lambda.model.UpdateAliasResponse
import aws.sdk.kotlin.services.lambda.serde.DeleteAliasOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.DeleteAliasOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.GetAliasOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.ListAliasesOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.ListAliasesOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.UpdateAliasOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.deserializeGetAliasOperationBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

class AliasesTest {
    @Test
    fun getAliasRequestKeepsEachLabelInOneSegment() {
        // The slash in the function name and the colon in the alias name are percent-encoded as
        // %2F and %3A, so each value stays in one path segment.
        val request = GetAliasOperationSerializer().write(GetAliasRequest { functionName = "my/fn"; name = "prod:1" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/2015-03-31/functions/my%2Ffn/aliases/prod%3A1", request.url.toString())
        assertNull(request.bodyText)

        // Leaving name unset makes write throw IllegalArgumentException, so a required path label
        // is checked before any request exists.
        assertFailsWith<IllegalArgumentException> { GetAliasOperationSerializer().write(GetAliasRequest { functionName = "fn" }) }

        val response = GetAliasResponse.Builder()
        // The weights map keys are version strings and its values are doubles, and 0.1 and 0.25
        // must come back unchanged.
        deserializeGetAliasOperationBody(response, """{"Name":"prod","RoutingConfig":{"AdditionalVersionWeights":{"2":0.1,"3":0.25}}}""".encodeToByteArray())
        assertEquals(mapOf("2" to 0.1, "3" to 0.25), response.build().routingConfig?.additionalVersionWeights)
    }

    @Test
    fun deleteAlias() {
        val request = DeleteAliasOperationSerializer().write(DeleteAliasRequest { functionName = "fn"; name = "prod" })
        assertEquals(HttpMethod.DELETE, request.method)
        assertEquals("/2015-03-31/functions/fn/aliases/prod", request.url.toString())
        assertFailsWith<IllegalArgumentException> { DeleteAliasOperationSerializer().write(DeleteAliasRequest { name = "prod" }) }

        // A 204 with no body still yields an empty DeleteAliasResponse, compared by equality.
        assertEquals(DeleteAliasResponse {}, DeleteAliasOperationDeserializer().read(204))

        val ex = assertFailsWith<ResourceConflictException> {
            // The error type comes from the X-Amzn-ErrorType header, while message and Type come
            // from the body's lowercase message and Type keys.
            DeleteAliasOperationDeserializer().read(409, """{"Type":"User","message":"alias in use"}""", "X-Amzn-ErrorType" to "ResourceConflictException")
        }
        assertEquals("alias in use", ex.message)
        assertEquals("User", ex.type)
        // sdkErrorMetadata.errorCode carries the code taken from the header.
        assertEquals("ResourceConflictException", ex.sdkErrorMetadata.errorCode)
    }

    @Test
    fun updateAliasReadsBodyAndSkipsUnknownKeys() {
        // The body includes an unknown top-level key and an unknown key inside RoutingConfig, and
        // both must be skipped without affecting the other members.
        val response = UpdateAliasOperationDeserializer().read(
            200,
            """{"AliasArn":"arn:a","Name":"prod","FunctionVersion":"3","Description":"d","RevisionId":"r1",""" +
                """"RoutingConfig":{"AdditionalVersionWeights":{"4":0.25},"Other":[1,2]},"Unknown":{"x":1}}""",
        )
        assertEquals(
            UpdateAliasResponse {
                aliasArn = "arn:a"; name = "prod"; functionVersion = "3"; description = "d"; revisionId = "r1"
                routingConfig = AliasRoutingConfiguration { additionalVersionWeights = mapOf("4" to 0.25) }
            },
            response,
        )
        // Reading a 200 with no body must succeed rather than throw, and aliasArn stays null.
        assertNull(UpdateAliasOperationDeserializer().read(200).aliasArn)

        // A 412 with the PreconditionFailedException header must surface as that subtype, carrying
        // the body's message.
        val conflict = assertFailsWith<PreconditionFailedException> {
            UpdateAliasOperationDeserializer().read(412, """{"Type":"User","message":"revision changed"}""", "X-Amzn-ErrorType" to "PreconditionFailedException")
        }
        assertEquals("revision changed", conflict.message)
    }

    @Test
    fun listAliasesQueryCarriesOnlyTheParametersSet() {
        val all = ListAliasesOperationSerializer().write(
            ListAliasesRequest { functionName = "fn"; functionVersion = "2"; marker = "a+b/c"; maxItems = 50 },
        )
        assertEquals(HttpMethod.GET, all.method)
        // Query parameters appear in the order FunctionVersion, Marker, MaxItems, and the plus and
        // slash in the marker are encoded as %2B and %2F.
        assertEquals("/2015-03-31/functions/fn/aliases?FunctionVersion=2&Marker=a%2Bb%2Fc&MaxItems=50", all.url.toString())

        // Unset optional parameters are left out, and with none set the URL has no question mark
        // at all.
        val some = ListAliasesOperationSerializer().write(ListAliasesRequest { functionName = "fn"; maxItems = 5 })
        assertEquals("/2015-03-31/functions/fn/aliases?MaxItems=5", some.url.toString())
        val none = ListAliasesOperationSerializer().write(ListAliasesRequest { functionName = "fn" })
        assertEquals("/2015-03-31/functions/fn/aliases", none.url.toString())
    }

    @Test
    fun listAliasesReadsThePage() {
        // The second alias has an empty RoutingConfig object, which must become a non-null
        // AliasRoutingConfiguration with nothing set.
        val page = ListAliasesOperationDeserializer().read(
            200,
            """{"NextMarker":"m2","Aliases":[{"Name":"a","FunctionVersion":"1"},{"Name":"b","RoutingConfig":{}}]}""",
        )
        assertEquals(
            ListAliasesResponse {
                nextMarker = "m2"
                aliases = listOf(
                    AliasConfiguration { name = "a"; functionVersion = "1" },
                    AliasConfiguration { name = "b"; routingConfig = AliasRoutingConfiguration {} },
                )
            },
            page,
        )
        // An empty Aliases array becomes an empty list rather than null.
        assertEquals(emptyList(), ListAliasesOperationDeserializer().read(200, """{"Aliases":[]}""").aliases)
    }

    @Test
    fun listAliasesErrorWithUnknownCodeOrUnparsableBody() {
        val unknown = assertFailsWith<LambdaException> {
            // No header is given, so the code SomethingNew is taken from the body's code key. An
            // unrecognized code yields the base LambdaException, which is checked by exact class
            // below.
            ListAliasesOperationDeserializer().read(400, """{"code":"SomethingNew","message":"new failure"}""")
        }
        assertEquals(LambdaException::class, unknown::class)
        assertEquals("new failure", unknown.message)
        assertEquals("SomethingNew", unknown.sdkErrorMetadata.errorCode)

        // A non-JSON body on a 500 must still produce a LambdaException with a fixed message, the
        // parse failure as its cause, and the raw response kept in the metadata.
        val unparsable = assertFailsWith<LambdaException> { ListAliasesOperationDeserializer().read(500, "<html>oops</html>") }
        assertEquals(LambdaException::class, unparsable::class)
        assertEquals("Failed to parse response as 'restJson1' error", unparsable.message)
        assertNotNull(unparsable.cause)
        assertNotNull(unparsable.sdkErrorMetadata.protocolResponse)
    }
}
