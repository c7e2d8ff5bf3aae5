/*
 * Checks the three event-invoke-config operations at the HTTP boundary. Serializers turn request
 * builders into a method, a path holding the function name, an optional Qualifier or paging query,
 * and a JSON body that holds only body members. Deserializers turn a status and a body into
 * response objects, or throw the typed exception that an error status names. Expected bodies are
 * compared as exact strings, so member order and spacing are part of what is checked.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.DestinationConfig
import aws.sdk.kotlin.services.lambda.model.FunctionEventInvokeConfig
import aws.sdk.kotlin.services.lambda.model.InvalidParameterValueException
import aws.sdk.kotlin.services.lambda.model.ListFunctionEventInvokeConfigsRequest
import aws.sdk.kotlin.services.lambda.model.OnFailure
import aws.sdk.kotlin.services.lambda.model.PutFunctionEventInvokeConfigRequest
import aws.sdk.kotlin.services.lambda.model.UpdateFunctionEventInvokeConfigRequest
import aws.sdk.kotlin.services.lambda.serde.ListFunctionEventInvokeConfigsOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.ListFunctionEventInvokeConfigsOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.PutFunctionEventInvokeConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.PutFunctionEventInvokeConfigOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.UpdateFunctionEventInvokeConfigOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.UpdateFunctionEventInvokeConfigOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class EventInvokeConfigsTest {
    @Test
    fun putRequest() {
        val request = PutFunctionEventInvokeConfigOperationSerializer().write(PutFunctionEventInvokeConfigRequest {
            functionName = "my-fn"
            qualifier = "prod"
            // Zero retries must still appear in the body; only unset members are dropped, not
            // members set to zero.
            maximumRetryAttempts = 0
            maximumEventAgeInSeconds = 3600
            destinationConfig {
                onSuccess { destination = "arn:topic" }
                onFailure { destination = "arn:queue" }
            }
        })
        assertEquals(HttpMethod.PUT, request.method)
        // The function name goes into the path and the qualifier into the query, so neither
        // appears in the body below.
        assertEquals("/2019-09-25/functions/my-fn/event-invoke-config?Qualifier=prod", request.url.toString())
        assertEquals("application/json", request.headers["Content-Type"])
        assertEquals(
            """{"DestinationConfig":{"OnFailure":{"Destination":"arn:queue"},"OnSuccess":{"Destination":"arn:topic"}},""" +
                """"MaximumEventAgeInSeconds":3600,"MaximumRetryAttempts":0}""",
            request.bodyText,
        )
    }

    @Test
    fun bodyCarriesOnlySetValues() {
        val put = PutFunctionEventInvokeConfigOperationSerializer().write(PutFunctionEventInvokeConfigRequest { functionName = "f" })
        assertEquals("/2019-09-25/functions/f/event-invoke-config", put.url.toString())
        // With only the path member set, nothing is left for the body, which is written as an
        // empty object rather than left out.
        assertEquals("{}", put.bodyText)
        val update = UpdateFunctionEventInvokeConfigOperationSerializer().write(UpdateFunctionEventInvokeConfigRequest {
            functionName = "f"
            maximumRetryAttempts = 2
            // An empty nested block is still written as {"OnFailure":{}}: a struct that is set but
            // empty is kept, unlike one that is unset.
            destinationConfig { onFailure { } }
        })
        assertEquals("""{"DestinationConfig":{"OnFailure":{}},"MaximumRetryAttempts":2}""", update.bodyText)
    }

    @Test
    fun updateRequest() {
        val request = UpdateFunctionEventInvokeConfigOperationSerializer().write(UpdateFunctionEventInvokeConfigRequest {
            functionName = "my-fn"
            // This is Kotlin's escape for a literal dollar sign, so the qualifier is $LATEST,
            // which the query encodes as %24LATEST.
            qualifier = "${'$'}LATEST"
            maximumEventAgeInSeconds = 60
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/2019-09-25/functions/my-fn/event-invoke-config?Qualifier=%24LATEST", request.url.toString())
        assertEquals("""{"MaximumEventAgeInSeconds":60}""", request.bodyText)
    }

    @Test
    fun putAndUpdateResponsesReadLastModifiedAsTime() {
        // The raw string spans two lines, and DestinationConfig holds an unmodelled Extra key, so
        // the reader must allow the whitespace and skip the key.
        val body = """{"FunctionArn":"arn:fn:1","LastModified":1700000000.25,"MaximumRetryAttempts":1,"MaximumEventAgeInSeconds":90,
            "DestinationConfig":{"OnSuccess":{"Destination":"arn:topic"},"Extra":1}}"""
        val put = PutFunctionEventInvokeConfigOperationDeserializer().read(200, body)
        assertEquals("arn:fn:1", put.functionArn)
        // A fractional epoch number is split into whole seconds and nanoseconds: 1700000000.25
        // gives 1700000000 s and 250_000_000 ns.
        assertEquals(Instant.fromEpochSeconds(1700000000, 250_000_000), put.lastModified)
        assertEquals(1, put.maximumRetryAttempts)
        assertEquals(90, put.maximumEventAgeInSeconds)
        assertEquals(DestinationConfig { onSuccess { destination = "arn:topic" } }, put.destinationConfig)

        // The same body read through the update deserializer must give the same time and
        // destination as the put deserializer.
        val update = UpdateFunctionEventInvokeConfigOperationDeserializer().read(200, body)
        assertEquals(put.lastModified, update.lastModified)
        assertEquals(put.destinationConfig, update.destinationConfig)
    }

    @Test
    fun listRequestAndResponse() {
        val request = ListFunctionEventInvokeConfigsOperationSerializer().write(ListFunctionEventInvokeConfigsRequest {
            functionName = "my-fn"
            marker = "m"
            maxItems = 10
        })
        assertEquals(HttpMethod.GET, request.method)
        // Marker and MaxItems go into the query in that order, and the list route adds /list under
        // event-invoke-config.
        assertEquals("/2019-09-25/functions/my-fn/event-invoke-config/list?Marker=m&MaxItems=10", request.url.toString())

        val response = ListFunctionEventInvokeConfigsOperationDeserializer().read(
            200,
            """{"FunctionEventInvokeConfigs":[{"FunctionArn":"a","LastModified":1},
               {"FunctionArn":"b","DestinationConfig":{"OnFailure":{"Destination":"arn:q"}}}],"NextMarker":"n"}""",
        )
        assertEquals(
            listOf(
                FunctionEventInvokeConfig { functionArn = "a"; lastModified = Instant.fromEpochSeconds(1) },
                FunctionEventInvokeConfig { functionArn = "b"; destinationConfig = DestinationConfig { onFailure = OnFailure { destination = "arn:q" } } },
            ),
            response.functionEventInvokeConfigs,
        )
        assertEquals("n", response.nextMarker)
    }

    @Test
    fun putErrorBecomesTypedException() {
        val ex = assertFailsWith<InvalidParameterValueException> {
            PutFunctionEventInvokeConfigOperationDeserializer().read(
                400, """{"Type":"User","message":"bad age"}""", "X-Amzn-ErrorType" to "InvalidParameterValueException:http://x",
            )
        }
        assertEquals("bad age", ex.message)
    }
}
