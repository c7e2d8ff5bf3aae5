/*
 * Covers the durable-execution operations: requests that get, list and stop executions or send
 * callback failures and heartbeats, plus the responses, history events and error bodies they read
 * back. The fields arn and encodedArn pair an ARN containing colons, slashes and a space with its
 * percent-encoded form, so path tests can check that the whole ARN lands in one segment. Reading
 * is tested three ways: through operation deserializers, through body functions that fill a
 * caller-supplied builder, and through deserializeEventDocument over a JsonDeserializer.
 * Timestamps arrive as epoch seconds, possibly fractional, and are compared as Instant values,
 * while enum fields are compared with named constants or with SdkUnknown holding the raw text. The
 * last test checks that builders reject missing required fields and that copy() yields equal
 * objects.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.*
import aws.sdk.kotlin.services.lambda.serde.*
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.*

class DurableExecutionsTest {
    private val arn = "arn:x:fn:1/exec/a b"
    // Each colon becomes %3A, each slash %2F and the space %20 rather than a plus sign.
    private val encodedArn = "arn%3Ax%3Afn%3A1%2Fexec%2Fa%20b"

    @Test
    fun getDurableExecutionSerializesArnAsOneLabelAndTheFlag() {
        // The Boolean flag is written into the query as the literal true.
        val request = GetDurableExecutionOperationSerializer().write(GetDurableExecutionRequest { durableExecutionArn = arn; includeExecutionData = true })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/2025-12-01/durable-executions/$encodedArn?IncludeExecutionData=true", request.url.toString())
        assertNull(request.bodyText)
    }

    @Test
    fun getDurableExecutionReadsBodyAndTypedError() {
        // The body function fills a builder supplied by the caller instead of returning a
        // response, so build() must be called afterwards to read the fields.
        val builder = GetDurableExecutionResponse.Builder()
        // DurableConfig and the Unknown key carry content with no expected field; they are parsed
        // past without failing.
        deserializeGetDurableExecutionOperationBody(builder, """{"Status":"SUCCEEDED","StartTimestamp":60,"EndTimestamp":90.5,
            "Error":{"ErrorType":"T","ErrorMessage":"m","StackTrace":["s1","s2"]},"TraceHeader":{"XAmznTraceId":"t"},"DurableConfig":{"X":1},
            "ExecutionDataIncluded":true,"Result":"r","Unknown":{"a":[1]}}""".encodeToByteArray())
        val response = builder.build()
        assertEquals(ExecutionStatus.Succeeded, response.status)
        assertEquals(Instant.fromEpochSeconds(60), response.startTimestamp)
        // The fractional value 90.5 is read as 90 seconds plus 500_000_000 nanoseconds, so
        // sub-second precision is kept.
        assertEquals(Instant.fromEpochSeconds(90, 500_000_000), response.endTimestamp)
        assertEquals(ErrorObject { errorType = "T"; errorMessage = "m"; stackTrace = listOf("s1", "s2") }, response.error)
        assertEquals("t", response.traceHeader?.xAmznTraceId)
        assertEquals(listOf(true, "r"), listOf(response.executionDataIncluded, response.result))

        val ex = assertFailsWith<KmsAccessDeniedException> {
            // The header names KMSAccessDeniedException while the class is spelled
            // KmsAccessDeniedException, so matching goes by the wire name; a 502 status still
            // yields the typed error. The body bytes are passed separately from the call.
            throwGetDurableExecutionError(ExecutionContext(), call(502, """{"Message":"no key"}""", "X-Amzn-ErrorType" to "KMSAccessDeniedException"), """{"Message":"no key"}""".encodeToByteArray())
        }
        assertEquals("no key", ex.message)
    }

    @Test
    fun getDurableExecutionStateReadsOperations() {
        val response = GetDurableExecutionStateOperationDeserializer().read(200, """{"NextMarker":"n","Operations":[{"Id":"1","Type":"STEP","ParentId":"0",
            "WaitDetails":{"ScheduledEndTimestamp":60},"ContextDetails":{"ReplayChildren":true,"Error":{"ErrorData":"d"}},
            "ChainedInvokeDetails":{"Result":"r"},"ExecutionDetails":{"InputPayload":"{}"},"Status":"SUCCEEDED","StartTimestamp":10,"EndTimestamp":20,
            "StepDetails":{"Attempt":2,"NextAttemptTimestamp":15,"Result":"ok"}},
            {"Id":"2","Type":"CALLBACK","Status":"FAILED","CallbackDetails":{"CallbackId":"cb","Error":{"ErrorMessage":"late"}}}]}""")
        assertEquals("n", response.nextMarker)
        // The !! fails the test if operations is null, and destructuring takes the first two
        // entries in array order.
        val (op, callback) = response.operations!!
        assertEquals(OperationType.Step, op.type)
        assertEquals(OperationStatus.Succeeded, op.status)
        assertEquals(listOf(Instant.fromEpochSeconds(10), Instant.fromEpochSeconds(20)), listOf(op.startTimestamp, op.endTimestamp))
        assertEquals(StepDetails { attempt = 2; nextAttemptTimestamp = Instant.fromEpochSeconds(15); result = "ok" }, op.stepDetails)
        assertEquals(OperationStatus.Failed, callback.status)
        assertEquals(CallbackDetails { callbackId = "cb"; error { errorMessage = "late" } }, callback.callbackDetails)
        assertEquals(Instant.fromEpochSeconds(60), op.waitDetails?.scheduledEndTimestamp)
        assertEquals(ContextDetails { replayChildren = true; error { errorData = "d" } }, op.contextDetails)
        // InputPayload holds the text {} and is kept as a string, not parsed as an object.
        assertEquals(listOf("1", "0", "r", "{}"), listOf(op.id, op.parentId, op.chainedInvokeDetails?.result, op.executionDetails?.inputPayload))
    }

    @Test
    fun listSerializerSendsOnlyTheFiltersThatAreSet() {
        val bare = ListDurableExecutionsByFunctionOperationSerializer().write(ListDurableExecutionsByFunctionRequest { functionName = "my fn" })
        // With only the required label set no query string is added, and the space in the name is
        // encoded as %20.
        assertEquals("/2025-12-01/functions/my%20fn/durable-executions", bare.url.toString())

        val full = ListDurableExecutionsByFunctionOperationSerializer().write(ListDurableExecutionsByFunctionRequest {
            functionName = "f"; marker = "m/1"; maxItems = 5
            startedAfter = Instant.fromEpochSeconds(0); startedBefore = Instant.fromEpochSeconds(60)
            statuses = listOf(ExecutionStatus.Running, ExecutionStatus.TimedOut)
        })
        // Instants are written as UTC ISO-8601 text with colons encoded, so 60 epoch seconds
        // becomes one minute past the epoch; each status repeats the Statuses key in list order,
        // using wire names such as TIMED_OUT.
        assertEquals(
            "/2025-12-01/functions/f/durable-executions?Marker=m%2F1&MaxItems=5&StartedAfter=1970-01-01T00%3A00%3A00Z" +
                "&StartedBefore=1970-01-01T00%3A01%3A00Z&Statuses=RUNNING&Statuses=TIMED_OUT",
            full.url.toString(),
        )
        // functionName is a required path label, so an empty request fails.
        assertFailsWith<IllegalArgumentException> { ListDurableExecutionsByFunctionOperationSerializer().write(ListDurableExecutionsByFunctionRequest {}) }
    }

    @Test
    fun listDeserializerReadsExecutionsAndKeepsUnknownStatus() {
        val response = ListDurableExecutionsByFunctionOperationDeserializer().read(200, """{"NextMarker":"n","DurableExecutions":[
            {"DurableExecutionArn":"a","DurableExecutionName":"e","FunctionArn":"f","KMSKeyArn":"k","StartTimestamp":1,"Status":"FAILED"},
            {"DurableExecutionArn":"b","Status":"PAUSED"}]}""")
        assertEquals("n", response.nextMarker)
        // The second entry sets only an ARN and an unnamed status; its other fields stay null.
        val (first, second) = response.durableExecutions!!
        assertEquals(Execution { durableExecutionArn = "a"; durableExecutionName = "e"; functionArn = "f"; kmsKeyArn = "k"; startTimestamp = Instant.fromEpochSeconds(1); status = ExecutionStatus.Failed }, first)
        // PAUSED is not a named status, so the raw text is kept in SdkUnknown.
        assertEquals(ExecutionStatus.SdkUnknown("PAUSED"), second.status)
    }

    @Test
    fun stopSendsTheErrorOrAnEmptyObjectAndReadsTheStopTime() {
        // The ErrorObject fields form the whole body rather than being nested under an Error key,
        // and its unset fields are left out.
        val withError = StopDurableExecutionOperationSerializer().write(StopDurableExecutionRequest { durableExecutionArn = arn; error = ErrorObject { errorMessage = "halt"; stackTrace = listOf("a") } })
        assertEquals(HttpMethod.POST, withError.method)
        assertEquals("/2025-12-01/durable-executions/$encodedArn/stop", withError.url.toString())
        assertEquals("""{"ErrorMessage":"halt","StackTrace":["a"]}""", withError.bodyText)
        assertEquals("application/json", withError.headers["Content-Type"])

        val without = StopDurableExecutionOperationSerializer().write(StopDurableExecutionRequest { durableExecutionArn = "a" })
        // Without an error the body is still sent, as an empty object {}.
        assertEquals("{}", without.bodyText)

        val response = StopDurableExecutionOperationDeserializer().read(200, """{"StopTimestamp":120}""")
        assertEquals(Instant.fromEpochSeconds(120), response.stopTimestamp)
        // A 200 with no body leaves stopTimestamp null.
        assertNull(StopDurableExecutionOperationDeserializer().read(200).stopTimestamp)
    }

    @Test
    fun callbackFailureBodyCarriesTheErrorObject() {
        val request = SendDurableExecutionCallbackFailureOperationSerializer().write(SendDurableExecutionCallbackFailureRequest {
            callbackId = "abc/1"; error = ErrorObject { errorType = "T"; errorData = "d" }
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/2025-12-01/durable-execution-callbacks/abc%2F1/fail", request.url.toString())
        // Keys come out as ErrorData then ErrorType, which is not the order they were set on the
        // builder.
        assertEquals("""{"ErrorData":"d","ErrorType":"T"}""", request.bodyText)
        assertEquals(SendDurableExecutionCallbackFailureResponse {}, SendDurableExecutionCallbackFailureOperationDeserializer().read(200, "{}"))
    }

    @Test
    fun heartbeatHasNoBodyAndErrorsBecomeTypedExceptions() {
        val request = SendDurableExecutionCallbackHeartbeatOperationSerializer().write(SendDurableExecutionCallbackHeartbeatRequest { callbackId = "abc" })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/2025-12-01/durable-execution-callbacks/abc/heartbeat", request.url.toString())
        // The heartbeat is a POST that sends no body at all, not even an empty object.
        assertNull(request.bodyText)
        // A 200 with no body must be read without throwing.
        SendDurableExecutionCallbackHeartbeatOperationDeserializer().read(200)

        val timeout = assertFailsWith<CallbackTimeoutException> {
            SendDurableExecutionCallbackHeartbeatOperationDeserializer().read(400, """{"Type":"User","Message":"too late"}""", "X-Amzn-ErrorType" to "CallbackTimeoutException")
        }
        assertEquals("too late", timeout.message)
        val unknown = assertFailsWith<LambdaException> {
            // Uses the failure deserializer; a header type that matches no modelled error falls
            // back to the base LambdaException, with the message taken from lowercase message.
            SendDurableExecutionCallbackFailureOperationDeserializer().read(400, """{"message":"odd"}""", "X-Amzn-ErrorType" to "SomethingNewException")
        }
        assertEquals(LambdaException::class, unknown::class)
        assertEquals("odd", unknown.message)
    }

    @Test
    fun historyEventReadsEachDetailKind() {
        // Several detail kinds appear on one event whatever its EventType, so each nested shape is
        // parsed on its own; the Any key inside InvocationCompletedDetails is skipped.
        val event = deserializeEventDocument(JsonDeserializer("""{"EventId":7,"EventType":"WaitCancelled","EventTimestamp":2,"Id":"w",
            "WaitCancelledDetails":{"Error":{"Payload":{"ErrorMessage":"x"},"Truncated":true}},
            "StepSucceededDetails":{"Result":{"Payload":"p"},"RetryDetails":{"CurrentAttempt":2}},
            "CallbackStartedDetails":{"CallbackId":"c","Timeout":30},"ChainedInvokeTimedOutDetails":{"Error":{}},
            "ExecutionStartedDetails":{"Input":{"Payload":"i"}},"InvocationCompletedDetails":{"StartTimestamp":10,"EndTimestamp":12,"RequestId":"r","Error":{"Truncated":false},"Any":1}}""".encodeToByteArray()))
        assertEquals(Event {
            eventId = 7; eventType = EventType.WaitCancelled; eventTimestamp = Instant.fromEpochSeconds(2); id = "w"
            waitCancelledDetails { error = EventError { payload = ErrorObject { errorMessage = "x" }; truncated = true } }
            stepSucceededDetails { result = EventResult { payload = "p" }; retryDetails = RetryDetails { currentAttempt = 2 } }
            callbackStartedDetails { callbackId = "c"; timeout = 30 }
            // An empty Error object yields an EventError with no fields set, not null.
            chainedInvokeTimedOutDetails { error = EventError {} }
            executionStartedDetails { input = EventInput { payload = "i" } }
            invocationCompletedDetails {
                startTimestamp = Instant.fromEpochSeconds(10); endTimestamp = Instant.fromEpochSeconds(12); requestId = "r"; error { truncated = false }
            }
        }, event)
    }

    @Test
    fun historyAndCheckpointModelsBuildCopyAndCompare() {
        val response = GetDurableExecutionHistoryResponse { events = listOf(Event { eventId = 1; waitStartedDetails { duration = 5; scheduledEndTimestamp = Instant.fromEpochSeconds(5) } }) }
        assertEquals(response, response.copy())
        // Building a history response without events fails, so events is required.
        assertFailsWith<IllegalArgumentException> { GetDurableExecutionHistoryResponse {} }

        val update = OperationUpdate { id = "1"; type = OperationType.Step; action = OperationAction.Retry; stepOptions { nextAttemptDelaySeconds = 3 } }
        assertEquals(update, update.copy())
        // Leaving out action fails with IllegalArgumentException, while stepOptions can be
        // omitted.
        assertFailsWith<IllegalArgumentException> { OperationUpdate { id = "1"; type = OperationType.Step } }
        val state = CheckpointUpdatedExecutionState { operations = listOf(Operation { id = "1"; type = OperationType.Step }) }
        // copy() of a state holding a nested operation list must compare equal to the original.
        assertEquals(state, state.copy())
    }
}
