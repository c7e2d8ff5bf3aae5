/*
 * Checks the Lambda Invoke and InvokeWithResponseStream serializers and deserializers against
 * hand-built requests and responses. The plain Invoke tests call write on a request builder, or
 * call read with a status, an optional body and header pairs, then check the URL, headers, body,
 * result fields and typed exceptions. The streaming tests go through stream, which wraps a status,
 * body bytes and headers in an HttpResponse and runs the real deserializer; its eventStream flow
 * is then collected. Stream bodies come from event and frame, which encode event-stream messages
 * with CRC32 checksums so the decoder accepts them; several frames are concatenated to make a
 * multi-message body.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.InvocationType
import aws.sdk.kotlin.services.lambda.model.InvokeRequest
import aws.sdk.kotlin.services.lambda.model.InvokeResponseStreamUpdate
import aws.sdk.kotlin.services.lambda.model.InvokeWithResponseStreamCompleteEvent
import aws.sdk.kotlin.services.lambda.model.InvokeWithResponseStreamResponse
import aws.sdk.kotlin.services.lambda.model.InvokeWithResponseStreamResponseEvent
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.LogType
import aws.sdk.kotlin.services.lambda.model.ResourceNotFoundException
import aws.sdk.kotlin.services.lambda.model.TooManyRequestsException
import aws.sdk.kotlin.services.lambda.serde.InvokeOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.InvokeOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.InvokeWithResponseStreamOperationDeserializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.zip.CRC32
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class InvocationTest {
    @Test
    fun invokeRequest() {
        // Every optional input is set, so each must show up: qualifier in the query, invocation
        // type, log type and client context as headers, and the payload as the body.
        val request = InvokeOperationSerializer().write(InvokeRequest {
            functionName = "my-fn"
            qualifier = "prod"
            invocationType = InvocationType.Event
            logType = LogType.Tail
            clientContext = "eyJhIjoxfQ=="
            payload = byteArrayOf(0, 1, -1)
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/2015-03-31/functions/my-fn/invocations?Qualifier=prod", request.url.toString())
        assertEquals("Event", request.headers["X-Amz-Invocation-Type"])
        assertEquals("Tail", request.headers["X-Amz-Log-Type"])
        assertEquals("eyJhIjoxfQ==", request.headers["X-Amz-Client-Context"])
        // The payload is sent as raw octets, so a byte such as -1 must arrive unchanged.
        assertEquals("application/octet-stream", request.headers["Content-Type"])
        assertContentEquals(byteArrayOf(0, 1, -1), (request.body as HttpBody.Bytes).bytes())
    }

    @Test
    fun invokeLeavesUnsetInputsOutAndKeepsLabelWhole() {
        // Only functionName is set, so every header input and the payload are absent.
        val request = InvokeOperationSerializer().write(InvokeRequest { functionName = "arn:fn/v1" })
        // The label is percent-encoded as one segment: ':' becomes %3A and '/' becomes %2F, so the
        // slash does not split the path.
        assertEquals("/2015-03-31/functions/arn%3Afn%2Fv1/invocations", request.url.toString())
        for (header in listOf("X-Amz-Invocation-Type", "X-Amz-Log-Type", "X-Amz-Client-Context")) assertNull(request.headers[header])
        // With no payload the body is HttpBody.Empty rather than a zero-length byte body.
        assertEquals(HttpBody.Empty, request.body)
        // A request without functionName is rejected before any URL is built.
        assertFailsWith<IllegalArgumentException> { InvokeOperationSerializer().write(InvokeRequest { payload = byteArrayOf(1) }) }
    }

    @Test
    fun invokeResponseKeepsPayloadBytesAndHeaders() {
        // The body is invalid JSON, and the check passes because the payload is kept as raw bytes
        // and never parsed.
        val body = "not json {"
        val response = InvokeOperationDeserializer().read(
            200, body,
            "X-Amz-Function-Error" to "Unhandled", "X-Amz-Log-Result" to "bG9n", "X-Amz-Executed-Version" to "3",
        )
        assertEquals("Unhandled", response.functionError)
        assertEquals("bG9n", response.logResult)
        assertEquals("3", response.executedVersion)
        assertEquals(200, response.statusCode)
        assertContentEquals(body.encodeToByteArray(), response.payload)
        // A 202 with no body gives a null payload, not an empty array.
        assertNull(InvokeOperationDeserializer().read(202).payload)
    }

    @Test
    fun invokeErrorBecomesTypedException() {
        val ex = assertFailsWith<ResourceNotFoundException> {
            // The code comes from the X-Amzn-ErrorType header and the message from the body's
            // Message field; the extra Type member does not change the chosen class.
            InvokeOperationDeserializer().read(404, """{"Type":"User","Message":"Function not found"}""", "X-Amzn-ErrorType" to "ResourceNotFoundException")
        }
        assertEquals("Function not found", ex.message)
        assertEquals("ResourceNotFoundException", ex.sdkErrorMetadata.errorCode)

        val unknown = assertFailsWith<LambdaException> {
            // Here the code is in the body's __type field and the key is lowercase message; an
            // unrecognized code falls back to LambdaException.
            InvokeOperationDeserializer().read(500, """{"__type":"SomethingNewException","message":"odd"}""")
        }
        // Compares the exact class, so a more specific subclass would fail this check.
        assertEquals(LambdaException::class, unknown::class)
        assertEquals("odd", unknown.message)
    }

    @Test
    fun streamGivesChunksThenCompletion() = runBlocking {
        // Four messages are concatenated into one body; SomeNewEvent has no matching event member.
        val frames = event("PayloadChunk", "hel") + event("PayloadChunk", "lo") + event("SomeNewEvent", "{}") +
            event("InvokeComplete", """{"LogResult":"bG9n","Other":1}""")
        val response = stream(200, frames, "X-Amz-Executed-Version" to "7", "Content-Type" to "application/vnd.amazon.eventstream")
        assertEquals("7", response.executedVersion)
        assertEquals("application/vnd.amazon.eventstream", response.responseStreamContentType)
        assertEquals(200, response.statusCode)
        // Chunks arrive in order, the unknown event becomes SdkUnknown, and InvokeComplete keeps
        // LogResult while skipping the extra Other member.
        assertEquals(
            listOf(
                InvokeWithResponseStreamResponseEvent.PayloadChunk(InvokeResponseStreamUpdate { payload = "hel".encodeToByteArray() }),
                InvokeWithResponseStreamResponseEvent.PayloadChunk(InvokeResponseStreamUpdate { payload = "lo".encodeToByteArray() }),
                InvokeWithResponseStreamResponseEvent.SdkUnknown,
                InvokeWithResponseStreamResponseEvent.InvokeComplete(InvokeWithResponseStreamCompleteEvent { logResult = "bG9n" }),
            ),
            response.eventStream!!.toList(),
        )
    }

    @Test
    fun streamExceptionMessageEndsTheFlow() = runBlocking {
        // A chunk followed by a message whose :message-type is exception; it is built with frame
        // directly because event only makes event messages.
        val frames = event("PayloadChunk", "a") +
            frame(mapOf(":message-type" to "exception", ":exception-type" to "ServiceException"), "{}".encodeToByteArray())
        val seen = mutableListOf<InvokeWithResponseStreamResponseEvent>()
        val ex = assertFailsWith<LambdaException> { stream(200, frames).eventStream!!.collect { seen.add(it) } }
        assertEquals("error processing event stream, unrecognized errorType: ServiceException", ex.message)
        // Only the chunk before the exception frame is delivered before the flow throws.
        assertEquals(1, seen.size)
    }

    @Test
    fun streamErrorStatusReadsTheBodyAsErrorPayload() = runBlocking {
        val ex = assertFailsWith<TooManyRequestsException> {
            // With a 429 status the body is plain error JSON rather than event-stream frames, and
            // its __type picks the exception class.
            stream(429, """{"__type":"TooManyRequestsException","message":"slow down"}""".encodeToByteArray())
        }
        assertEquals("slow down", ex.message)
    }

    private suspend fun stream(status: Int, body: ByteArray, vararg headers: Pair<String, String>): InvokeWithResponseStreamResponse {
        // Header pairs are appended in order, and the status description is left empty.
        val response = HttpResponse(HttpStatusCode(status, ""), Headers { headers.forEach { (k, v) -> append(k, v) } }, HttpBody.fromBytes(body))
        return InvokeWithResponseStreamOperationDeserializer().deserialize(ExecutionContext(), HttpCall(HttpRequestBuilder(), response))
    }

    /**
     * Builds an event message: :message-type is event and :event-type names the member, such as
     * PayloadChunk.
     */
    private fun event(type: String, payload: String): ByteArray =
        frame(mapOf(":message-type" to "event", ":event-type" to type), payload.encodeToByteArray())

    /** One event-stream message: prelude with its CRC, string headers, payload, CRC of all before it. */
    private fun frame(headers: Map<String, String>, payload: ByteArray): ByteArray {
        // Headers are encoded in map iteration order. Each one is a one-byte name length, the
        // name, type byte 7 (the string headers the KDoc names), a two-byte big-endian value
        // length, then the value.
        val encoded = ByteArrayOutputStream()
        for ((name, value) in headers) {
            val n = name.encodeToByteArray()
            val v = value.encodeToByteArray()
            // write(Int) keeps only the low 8 bits, so names must be under 256 bytes; the two-byte
            // value length allows up to 65535.
            encoded.write(n.size)
            encoded.write(n)
            encoded.write(7)
            encoded.write(v.size shr 8)
            encoded.write(v.size and 0xff)
            encoded.write(v)
        }
        val headerBytes = encoded.toByteArray()
        // The 16 bytes are four 4-byte ints: total length, header length, prelude CRC and message
        // CRC. For event("PayloadChunk", "hel") the headers take 22 + 27 = 49 bytes, so total = 16
        // + 49 + 3 = 68.
        val total = 16 + headerBytes.size + payload.size
        val buffer = ByteBuffer.allocate(total).putInt(total).putInt(headerBytes.size)
        // The prelude CRC covers only the first 8 bytes, which are the two length fields just
        // written.
        buffer.putInt(crc(buffer.array(), 8)).put(headerBytes).put(payload)
        // The message CRC covers everything except its own 4 bytes, and it fills the buffer
        // exactly.
        buffer.putInt(crc(buffer.array(), total - 4))
        return buffer.array()
    }

    /**
     * CRC32.value is an unsigned 32-bit number held in a Long; toInt keeps the same 32 bits, which
     * putInt writes big-endian.
     */
    private fun crc(bytes: ByteArray, length: Int): Int = CRC32().apply { update(bytes, 0, length) }.value.toInt()
}
