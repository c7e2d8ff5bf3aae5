/*
 * Checks the serializers and deserializers for runtime management config and recursion config.
 * Requests are written from builders and checked for method, percent-encoded path and query,
 * content type and JSON body. Responses are read from a status and JSON body and compared with
 * models made by the builders. Several cases show unrecognized enum strings held as SdkUnknown
 * along with their text.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.GetFunctionRecursionConfigResponse
import aws.sdk.kotlin.services.lambda.model.GetRuntimeManagementConfigRequest
import aws.sdk.kotlin.services.lambda.model.GetRuntimeManagementConfigResponse
import aws.sdk.kotlin.services.lambda.model.PutFunctionRecursionConfigRequest
import aws.sdk.kotlin.services.lambda.model.RecursiveLoop
import aws.sdk.kotlin.services.lambda.model.TooManyRequestsException
import aws.sdk.kotlin.services.lambda.model.UpdateRuntimeOn
import aws.sdk.kotlin.services.lambda.serde.GetFunctionRecursionConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.GetRuntimeManagementConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.GetRuntimeManagementConfigOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.PutFunctionRecursionConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.PutFunctionRecursionConfigOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class RuntimeConfigTest {
    @Test
    fun getRuntimeManagementConfigSendsQualifierOnlyWhenSet() {
        // The space in the name becomes %20 in the path, and the $ in the qualifier becomes %24 in
        // the query.
        val request = GetRuntimeManagementConfigOperationSerializer().write(GetRuntimeManagementConfigRequest { functionName = "my fn"; qualifier = "\$LATEST" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/2021-07-20/functions/my%20fn/runtime-management-config?Qualifier=%24LATEST", request.url.toString())
        // A GET has no body text.
        assertEquals(null, request.bodyText)

        val noQualifier = GetRuntimeManagementConfigOperationSerializer().write(GetRuntimeManagementConfigRequest { functionName = "fn" })
        // Without a qualifier, no query string is added.
        assertEquals("/2021-07-20/functions/fn/runtime-management-config", noQualifier.url.toString())
    }

    @Test
    fun getRuntimeManagementConfigResponse() {
        val response = GetRuntimeManagementConfigOperationDeserializer().read(
            200,
            """{"FunctionArn":"arn:f","RuntimeVersionArn":"arn:rv","UpdateRuntimeOn":"Whenever","Later":true}""",
        )
        assertEquals(
            GetRuntimeManagementConfigResponse { functionArn = "arn:f"; runtimeVersionArn = "arn:rv"; updateRuntimeOn = UpdateRuntimeOn.SdkUnknown("Whenever") },
            response,
        )

        val ex = assertFailsWith<TooManyRequestsException> {
            // The part of __type before # is dropped, so the code matches
            // TooManyRequestsException.
            GetRuntimeManagementConfigOperationDeserializer().read(429, """{"__type":"ns#TooManyRequestsException","message":"slow down"}""")
        }
        assertEquals("slow down", ex.message)
    }

    @Test
    fun recursionConfigReadsUnknownValueAsSdkUnknown() {
        val response = GetFunctionRecursionConfigOperationDeserializer().read(200, """{"RecursiveLoop":"Sometimes"}""")
        assertEquals(GetFunctionRecursionConfigResponse { recursiveLoop = RecursiveLoop.SdkUnknown("Sometimes") }, response)
        // fromValue on the same string gives an equal SdkUnknown, because these values compare by
        // the string they hold.
        assertEquals(RecursiveLoop.SdkUnknown("Sometimes"), RecursiveLoop.fromValue("Sometimes"))
    }

    @Test
    fun putFunctionRecursionConfig() {
        val request = PutFunctionRecursionConfigOperationSerializer().write(
            PutFunctionRecursionConfigRequest { functionName = "fn"; recursiveLoop = RecursiveLoop.fromValue("Stop") },
        )
        assertEquals(HttpMethod.PUT, request.method)
        assertEquals("/2024-08-31/functions/fn/recursion-config", request.url.toString())
        assertEquals("application/json", request.headers["Content-Type"])
        // The body holds only RecursiveLoop, because functionName goes in the path.
        assertEquals("""{"RecursiveLoop":"Stop"}""", request.bodyText)
        // An empty request is rejected at write time.
        assertFailsWith<IllegalArgumentException> { PutFunctionRecursionConfigOperationSerializer().write(PutFunctionRecursionConfigRequest {}) }

        val response = PutFunctionRecursionConfigOperationDeserializer().read(200, """{"RecursiveLoop":"Stop"}""")
        assertEquals(RecursiveLoop.SdkUnknown("Stop"), response.recursiveLoop)
    }
}
