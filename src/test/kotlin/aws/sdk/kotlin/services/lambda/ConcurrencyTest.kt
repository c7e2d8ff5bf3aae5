/*
 * Checks the concurrency operation serializers and deserializers by writing request models into
 * HTTP requests and reading status codes, JSON bodies and headers back into response models or
 * typed exceptions. Each test covers one operation: its method, the percent-encoded function name
 * in the path, which query parameters and body keys appear, what happens when fields are missing
 * or extra, and how error types map to exception classes. The list serializer is reused for
 * several writes within one test, so a serializer instance can write more than one request.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.GetFunctionConcurrencyRequest
import aws.sdk.kotlin.services.lambda.model.ListProvisionedConcurrencyConfigsRequest
import aws.sdk.kotlin.services.lambda.model.ProvisionedConcurrencyConfigListItem
import aws.sdk.kotlin.services.lambda.model.ProvisionedConcurrencyStatusEnum
import aws.sdk.kotlin.services.lambda.model.PutFunctionConcurrencyRequest
import aws.sdk.kotlin.services.lambda.model.PutFunctionScalingConfigResponse
import aws.sdk.kotlin.services.lambda.model.ResourceConflictException
import aws.sdk.kotlin.services.lambda.serde.DeleteProvisionedConcurrencyConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.GetFunctionConcurrencyOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.GetFunctionConcurrencyOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.ListProvisionedConcurrencyConfigsOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.ListProvisionedConcurrencyConfigsOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.PutFunctionConcurrencyOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.PutFunctionScalingConfigOperationDeserializer
import aws.smithy.kotlin.runtime.http.HttpMethod
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class ConcurrencyTest {
    @Test
    fun getFunctionConcurrencyBuildsThePathAndReadsTheCount() {
        // The colon in the function name is encoded as %3A, keeping the whole name inside the one
        // path label.
        val request = GetFunctionConcurrencyOperationSerializer().write(GetFunctionConcurrencyRequest { functionName = "fn:prod" })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/2019-09-30/functions/fn%3Aprod/concurrency", request.url.toString())
        // Without functionName the path cannot be built, so write fails with
        // IllegalArgumentException.
        assertFailsWith<IllegalArgumentException> { GetFunctionConcurrencyOperationSerializer().write(GetFunctionConcurrencyRequest { }) }

        val deserializer = GetFunctionConcurrencyOperationDeserializer()
        // The unknown key with nested content is skipped and the count comes back as the Int 7.
        assertEquals(7, deserializer.read(200, """{"ReservedConcurrentExecutions":7,"Unknown":{"x":[1]}}""").reservedConcurrentExecutions)
        // With no body, reservedConcurrentExecutions stays null instead of defaulting to zero.
        assertNull(deserializer.read(200).reservedConcurrentExecutions)
    }

    @Test
    fun putFunctionConcurrencyWritesTheCountAsANumber() {
        // The slash becomes %2F so a/b stays one segment, and the count is sent as a JSON number,
        // not a string.
        val request = PutFunctionConcurrencyOperationSerializer().write(PutFunctionConcurrencyRequest {
            functionName = "a/b"
            reservedConcurrentExecutions = 100
        })
        assertEquals(HttpMethod.PUT, request.method)
        assertEquals("/2017-10-31/functions/a%2Fb/concurrency", request.url.toString())
        assertEquals("application/json", request.headers["Content-Type"])
        assertEquals("""{"ReservedConcurrentExecutions":100}""", request.bodyText)

        // With the count unset the body is still sent, as an empty object {}, rather than being
        // omitted.
        val empty = PutFunctionConcurrencyOperationSerializer().write(PutFunctionConcurrencyRequest { functionName = "f" })
        assertEquals("{}", empty.bodyText)
    }

    @Test
    fun deleteProvisionedConcurrencyConfigSucceedsOnEmptyBodyAndTypesErrors() {
        // A 204 with no body must complete without throwing; the operation returns nothing worth
        // checking.
        DeleteProvisionedConcurrencyConfigOperationDeserializer().read(204)

        val conflict = assertFailsWith<ResourceConflictException> {
            DeleteProvisionedConcurrencyConfigOperationDeserializer().read(409, """{"message":"busy","Type":"User"}""", "X-Amzn-ErrorType" to "ResourceConflictException:http://x")
        }
        assertEquals("busy", conflict.message)
        assertEquals("ResourceConflictException", conflict.sdkErrorMetadata.errorCode)
    }

    @Test
    fun listProvisionedConcurrencyConfigsSendsListAllAndOnlySetQuery() {
        val serializer = ListProvisionedConcurrencyConfigsOperationSerializer()
        val all = serializer.write(ListProvisionedConcurrencyConfigsRequest { functionName = "f"; marker = "m"; maxItems = 50 })
        assertEquals(HttpMethod.GET, all.method)
        // List=ALL appears even though the request has no field for it, and it comes before Marker
        // and MaxItems.
        assertEquals("/2019-09-30/functions/f/provisioned-concurrency?List=ALL&Marker=m&MaxItems=50", all.url.toString())
        // With only functionName set, List=ALL is still present while Marker and MaxItems are left
        // out.
        assertEquals("/2019-09-30/functions/f/provisioned-concurrency?List=ALL", serializer.write(ListProvisionedConcurrencyConfigsRequest { functionName = "f" }).url.toString())
        // functionName is a required path label, so an empty request fails.
        assertFailsWith<IllegalArgumentException> { serializer.write(ListProvisionedConcurrencyConfigsRequest { }) }
    }

    @Test
    fun listProvisionedConcurrencyConfigsReadsItemsDropsNullsAndKeepsUnknownStatus() {
        // The first item holds an unmodelled New key and a status the enum does not name, and the
        // array ends with a null entry.
        val body = """{"NextMarker":"n","ProvisionedConcurrencyConfigs":[{"FunctionArn":"arn:1","AllocatedProvisionedConcurrentExecutions":1,
            "AvailableProvisionedConcurrentExecutions":2,"RequestedProvisionedConcurrentExecutions":3,"LastModified":"2024-01-01",
            "Status":"WARMING_UP","StatusReason":"r","New":true},null]}"""
        val page = ListProvisionedConcurrencyConfigsOperationDeserializer().read(200, body)
        assertEquals("n", page.nextMarker)
        val expected = ProvisionedConcurrencyConfigListItem {
            functionArn = "arn:1"
            allocatedProvisionedConcurrentExecutions = 1
            availableProvisionedConcurrentExecutions = 2
            requestedProvisionedConcurrentExecutions = 3
            lastModified = "2024-01-01"
            // Unrecognized status text is kept verbatim in SdkUnknown rather than causing a
            // failure.
            status = ProvisionedConcurrencyStatusEnum.SdkUnknown("WARMING_UP")
            statusReason = "r"
        }
        // One item is expected: the trailing null entry is dropped instead of raising an error.
        assertEquals(listOf(expected), page.provisionedConcurrencyConfigs)
    }

    @Test
    fun putFunctionScalingConfigReadsAnyObjectBodyAndTypesErrors() {
        // Any JSON object body is ignored and an empty response model is returned; reading with no
        // body gives the same result.
        assertEquals(PutFunctionScalingConfigResponse { }, PutFunctionScalingConfigOperationDeserializer().read(202, """{"Anything":{"a":[1,2]},"B":"c"}"""))
        assertEquals(PutFunctionScalingConfigResponse { }, PutFunctionScalingConfigOperationDeserializer().read(202))

        val conflict = assertFailsWith<ResourceConflictException> {
            // No header is sent, so the error type is resolved from the __type body key.
            PutFunctionScalingConfigOperationDeserializer().read(409, """{"__type":"ResourceConflictException","message":"in progress"}""")
        }
        assertEquals("in progress", conflict.message)
    }
}
