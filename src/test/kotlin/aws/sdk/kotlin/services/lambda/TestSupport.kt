/*
 * Test helpers that build a canned HTTP call and run serializers and deserializers against it with
 * no client or transport. read wraps the status, body and headers in a call and also passes the
 * same body bytes to deserialize as the already-read payload, so both views of the body agree.
 * write serializes an input into a new request builder, and bodyText reads that builder's body
 * back as text.
 */
package aws.sdk.kotlin.services.lambda

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** A call whose response has [status], [headers] and [body], as a transport would hand it over. */
internal fun call(status: Int, body: String? = null, vararg headers: Pair<String, String>): HttpCall = HttpCall(
    HttpRequestBuilder(),
    HttpResponse(
        HttpStatusCode(status, ""),
        Headers { headers.forEach { (name, value) -> append(name, value) } },
        body?.let { HttpBody.fromBytes(it.encodeToByteArray()) } ?: HttpBody.Empty,
    ),
)

/** Deserializes a response with [status], [body] and [headers]. */
internal fun <T> HttpDeserializer.NonStreaming<T>.read(status: Int, body: String? = null, vararg headers: Pair<String, String>): T =
    deserialize(ExecutionContext(), call(status, body, *headers), body?.encodeToByteArray())

/**
 * A new ExecutionContext is made for every call, so nothing is shared between two serializations.
 */
internal fun <T> HttpSerializer.NonStreaming<T>.write(input: T): HttpRequestBuilder = serialize(ExecutionContext(), input)

/**
 * Null for any body that is not HttpBody.Bytes, such as HttpBody.Empty, which fromBytes also
 * returns for an empty array.
 */
internal val HttpRequestBuilder.bodyText: String?
    get() = (body as? HttpBody.Bytes)?.bytes()?.decodeToString()
