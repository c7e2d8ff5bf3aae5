/*
 * Exercises the function URL config operations under the 2021-10-31 route. Create writes a POST
 * with the qualifier in the query and the CORS settings in the body. Delete sends only a path and
 * a query, and list pages with Marker and MaxItems. Responses are compared against builder-made
 * models, so every member that is read and every member left null is checked. Enum strings that
 * the model does not recognise are expected back as SdkUnknown values holding the raw text.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.Cors
import aws.sdk.kotlin.services.lambda.model.CreateFunctionUrlConfigRequest
import aws.sdk.kotlin.services.lambda.model.CreateFunctionUrlConfigResponse
import aws.sdk.kotlin.services.lambda.model.DeleteFunctionUrlConfigRequest
import aws.sdk.kotlin.services.lambda.model.DeleteFunctionUrlConfigResponse
import aws.sdk.kotlin.services.lambda.model.FunctionUrlAuthType
import aws.sdk.kotlin.services.lambda.model.FunctionUrlConfig
import aws.sdk.kotlin.services.lambda.model.InvokeMode
import aws.sdk.kotlin.services.lambda.model.ListFunctionUrlConfigsRequest
import aws.sdk.kotlin.services.lambda.model.ResourceConflictException
import aws.sdk.kotlin.services.lambda.serde.CreateFunctionUrlConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.CreateFunctionUrlConfigOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.DeleteFunctionUrlConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.DeleteFunctionUrlConfigOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.ListFunctionUrlConfigsOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.ListFunctionUrlConfigsOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class FunctionUrlsTest {
    @Test
    fun createFunctionUrlConfigWritesCorsListsOnlyWhenSet() {
        val request = CreateFunctionUrlConfigOperationSerializer().write(
            CreateFunctionUrlConfigRequest {
                functionName = "fn"
                qualifier = "live"
                // fromValue accepts any string, and this one is still written out as OPEN in the
                // expected body.
                authType = FunctionUrlAuthType.fromValue("OPEN")
                invokeMode = InvokeMode.ResponseStream
                // An empty list counts as set, so AllowMethods is written as [], while the unset
                // Cors lists are left out.
                cors = Cors { allowOrigins = listOf("https://a.example", "*"); allowMethods = emptyList(); maxAge = 60 }
            },
        )
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/2021-10-31/functions/fn/url?Qualifier=live", request.url.toString())
        assertEquals("application/json", request.headers["Content-Type"])
        assertEquals(
            """{"AuthType":"OPEN","Cors":{"AllowMethods":[],"AllowOrigins":["https://a.example","*"],"MaxAge":60},"InvokeMode":"RESPONSE_STREAM"}""",
            request.bodyText,
        )
        // An empty Cors struct is written as {"Cors":{}}, and with no qualifier the URL has no
        // query at all.
        val bare = CreateFunctionUrlConfigOperationSerializer().write(CreateFunctionUrlConfigRequest { functionName = "fn"; cors = Cors {} })
        assertEquals("/2021-10-31/functions/fn/url", bare.url.toString())
        assertEquals("""{"Cors":{}}""", bare.bodyText)
    }

    @Test
    fun createFunctionUrlConfigResponse() {
        val response = CreateFunctionUrlConfigOperationDeserializer().read(
            201,
            """{"FunctionUrl":"https://u.example/","FunctionArn":"arn:f","AuthType":"OPEN","CreationTime":"2024-01-02T03:04:05Z",""" +
                """"InvokeMode":"BUFFERED","Cors":{"AllowCredentials":true,"AllowHeaders":["x-a"],"ExposeHeaders":["x-b"],"Extra":1}}""",
        )
        assertEquals(
            CreateFunctionUrlConfigResponse {
                // Reading OPEN is expected to give SdkUnknown("OPEN"), which holds the same wire
                // text that the create request wrote.
                functionUrl = "https://u.example/"; functionArn = "arn:f"; authType = FunctionUrlAuthType.SdkUnknown("OPEN")
                creationTime = "2024-01-02T03:04:05Z"; invokeMode = InvokeMode.Buffered
                cors = Cors { allowCredentials = true; allowHeaders = listOf("x-a"); exposeHeaders = listOf("x-b") }
            },
            response,
        )

        val ex = assertFailsWith<ResourceConflictException> {
            // The error type here is chosen from the header, with status 409 and Type User in the
            // body.
            CreateFunctionUrlConfigOperationDeserializer().read(409, """{"Type":"User","message":"url exists"}""", "X-Amzn-ErrorType" to "ResourceConflictException")
        }
        assertEquals("url exists", ex.message)
    }

    @Test
    fun deleteFunctionUrlConfigSendsQualifierOnlyWhenSet() {
        val request = DeleteFunctionUrlConfigOperationSerializer().write(DeleteFunctionUrlConfigRequest { functionName = "fn" })
        assertEquals(HttpMethod.DELETE, request.method)
        assertEquals("/2021-10-31/functions/fn/url", request.url.toString())
        val qualified = DeleteFunctionUrlConfigOperationSerializer().write(DeleteFunctionUrlConfigRequest { functionName = "fn"; qualifier = "v 2" })
        // A space in the qualifier is encoded as %20 in the query.
        assertEquals("/2021-10-31/functions/fn/url?Qualifier=v%202", qualified.url.toString())
        // Without a function name there is no path label, so write fails with
        // IllegalArgumentException.
        assertFailsWith<IllegalArgumentException> { DeleteFunctionUrlConfigOperationSerializer().write(DeleteFunctionUrlConfigRequest { qualifier = "1" }) }

        // A 204 with no body yields a response equal to an empty one.
        assertEquals(DeleteFunctionUrlConfigResponse {}, DeleteFunctionUrlConfigOperationDeserializer().read(204))
    }

    @Test
    fun listFunctionUrlConfigs() {
        val request = ListFunctionUrlConfigsOperationSerializer().write(ListFunctionUrlConfigsRequest { functionName = "fn"; marker = "m1"; maxItems = 10 })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/2021-10-31/functions/fn/urls?Marker=m1&MaxItems=10", request.url.toString())

        val response = ListFunctionUrlConfigsOperationDeserializer().read(
            200,
            """{"FunctionUrlConfigs":[{"FunctionUrl":"https://u.example/","AuthType":"SIGNED","LastModifiedTime":"t2","InvokeMode":"LATER"}],"NextMarker":"m2"}""",
        )
        assertEquals("m2", response.nextMarker)
        assertEquals(
            listOf(
                FunctionUrlConfig {
                    functionUrl = "https://u.example/"; authType = FunctionUrlAuthType.SdkUnknown("SIGNED")
                    lastModifiedTime = "t2"; invokeMode = InvokeMode.SdkUnknown("LATER")
                },
            ),
            response.functionUrlConfigs,
        )
    }
}
