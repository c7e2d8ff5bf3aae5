/*
 * Checks the tagging, resource policy and public access block operations, plus the TagsError
 * model. Requests are written from builders and checked for method, encoded path, query and JSON
 * body; responses are read from a status and an optional JSON body. A shared ARN and its
 * percent-encoded form keep the path checks consistent across tests. The last test shows TagsError
 * enforcing its required fields both when it is built and when it is copied.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.GetResourcePolicyRequest
import aws.sdk.kotlin.services.lambda.model.ListTagsRequest
import aws.sdk.kotlin.services.lambda.model.PublicAccessBlockConfig
import aws.sdk.kotlin.services.lambda.model.PutPublicAccessBlockConfigRequest
import aws.sdk.kotlin.services.lambda.model.ResourceNotFoundException
import aws.sdk.kotlin.services.lambda.model.TagResourceRequest
import aws.sdk.kotlin.services.lambda.model.TagResourceResponse
import aws.sdk.kotlin.services.lambda.model.TagsError
import aws.sdk.kotlin.services.lambda.model.UntagResourceRequest
import aws.sdk.kotlin.services.lambda.model.UntagResourceResponse
import aws.sdk.kotlin.services.lambda.serde.GetResourcePolicyOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.ListTagsOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.ListTagsOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.PutPublicAccessBlockConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.PutPublicAccessBlockConfigOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.TagResourceOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.UntagResourceOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.UntagResourceOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class TagsTest {
    private val arn = "arn:part:fn:my-fn"
    /**
     * This is arn with every ':' replaced by %3A, which is how the label appears in each path.
     */
    private val encodedArn = "arn%3Apart%3Afn%3Amy-fn"

    @Test
    fun tagResourceWritesTagsAsJsonMap() {
        val request = TagResourceOperationSerializer().write(TagResourceRequest { resource = arn; tags = mapOf("team" to "a", "env" to "prod") })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/2017-03-31/tags/$encodedArn", request.url.toString())
        assertEquals("application/json", request.headers["Content-Type"])
        // Tags are written as a JSON object in the map's insertion order.
        assertEquals("""{"Tags":{"team":"a","env":"prod"}}""", request.bodyText)

        // With no tags, the body is still an empty JSON object rather than absent.
        assertEquals("{}", TagResourceOperationSerializer().write(TagResourceRequest { resource = arn }).bodyText)
        // A 204 with no body reads as an empty response.
        assertEquals(TagResourceResponse {}, TagResourceOperationDeserializer().read(204))
    }

    @Test
    fun tagResourceErrorBecomesTypedException() {
        val ex = assertFailsWith<ResourceNotFoundException> {
            // Only the part of the header before ':' is used as the code, so the metadata code
            // carries no suffix.
            TagResourceOperationDeserializer().read(404, """{"Type":"User","Message":"no such function"}""", "X-Amzn-ErrorType" to "ResourceNotFoundException:http://internal")
        }
        assertEquals("no such function", ex.message)
        assertEquals("ResourceNotFoundException", ex.sdkErrorMetadata.errorCode)
    }

    @Test
    fun untagResourceRepeatsTagKeysOncePerKey() {
        val request = UntagResourceOperationSerializer().write(UntagResourceRequest { resource = arn; tagKeys = listOf("team", "cost center") })
        assertEquals(HttpMethod.DELETE, request.method)
        // Each key becomes its own tagKeys parameter in list order, and the space is encoded as
        // %20.
        assertEquals("/2017-03-31/tags/$encodedArn?tagKeys=team&tagKeys=cost%20center", request.url.toString())

        val noKeys = UntagResourceOperationSerializer().write(UntagResourceRequest { resource = arn })
        // With no keys, there is no query string.
        assertEquals("/2017-03-31/tags/$encodedArn", noKeys.url.toString())
        assertEquals(UntagResourceResponse {}, UntagResourceOperationDeserializer().read(204))
    }

    @Test
    fun listTagsReadsTagsAsJsonMap() {
        val request = ListTagsOperationSerializer().write(ListTagsRequest { resource = arn })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/2017-03-31/tags/$encodedArn", request.url.toString())
        // A missing resource is rejected because it fills the path.
        assertFailsWith<IllegalArgumentException> { ListTagsOperationSerializer().write(ListTagsRequest {}) }

        // The unknown Extra member is skipped, and the Tags object becomes a map.
        val response = ListTagsOperationDeserializer().read(200, """{"Extra":[1],"Tags":{"team":"a","env":"prod"}}""")
        assertEquals(mapOf("team" to "a", "env" to "prod"), response.tags)
    }

    @Test
    fun getResourcePolicyRequest() {
        val request = GetResourcePolicyOperationSerializer().write(GetResourcePolicyRequest { resourceArn = "$arn/v1" })
        assertEquals(HttpMethod.GET, request.method)
        // The '/' in the ARN's suffix becomes %2F, which keeps it inside one path segment.
        assertEquals("/2024-09-16/resource-policy/$encodedArn%2Fv1", request.url.toString())
        assertEquals(null, request.bodyText)
    }

    @Test
    fun putPublicAccessBlockConfig() {
        val request = PutPublicAccessBlockConfigOperationSerializer().write(
            PutPublicAccessBlockConfigRequest { resourceArn = arn; publicAccessBlockConfig = PublicAccessBlockConfig { blockPublicPolicy = true } },
        )
        assertEquals(HttpMethod.PUT, request.method)
        assertEquals("/2024-09-16/public-access-block/$encodedArn", request.url.toString())
        assertEquals("application/json", request.headers["Content-Type"])
        // Only blockPublicPolicy was set, so restrictPublicResource is left out of the JSON.
        assertEquals("""{"PublicAccessBlockConfig":{"BlockPublicPolicy":true}}""", request.bodyText)

        val response = PutPublicAccessBlockConfigOperationDeserializer().read(
            200,
            """{"PublicAccessBlockConfig":{"BlockPublicPolicy":false,"RestrictPublicResource":true,"New":"x"}}""",
        )
        // The unknown New member is skipped, and false is kept as a value rather than treated as
        // unset.
        assertEquals(PublicAccessBlockConfig { blockPublicPolicy = false; restrictPublicResource = true }, response.publicAccessBlockConfig)
    }

    @Test
    fun tagsErrorNeedsCodeAndMessage() {
        val error = TagsError { errorCode = "AccessDenied"; message = "denied" }
        assertEquals(TagsError { errorCode = "AccessDenied"; message = "no tags" }, error.copy { message = "no tags" })
        // Building without a message throws, so message is required.
        assertFailsWith<IllegalArgumentException> { TagsError { errorCode = "AccessDenied" } }
        // copy applies the same rule, so clearing errorCode also throws.
        assertFailsWith<IllegalArgumentException> { error.copy { errorCode = null } }
    }
}
