/*
 * Builds the HTTP request for SendDurableExecutionCallbackFailure. It is a POST whose path carries
 * the callback id between fixed literal segments, and its body is JSON. When an error object is
 * present, serializeErrorObjectPayload produces the body bytes. The ExecutionContext is not used.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SendDurableExecutionCallbackFailureRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class SendDurableExecutionCallbackFailureOperationSerializer : HttpSerializer.NonStreaming<SendDurableExecutionCallbackFailureRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: SendDurableExecutionCallbackFailureRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // callbackId forms a path segment, so a null id throws IllegalArgumentException here,
            // before any body is built.
            require(input.callbackId != null) { "callbackId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2025-12-01"))
                add(PercentEncoding.Path.encode("durable-execution-callbacks"))
                // Label encoding percent-escapes reserved characters such as '/', so an id like
                // "a/b" stays inside one segment instead of adding a new one.
                add(PercentEncoding.SmithyLabel.encode(input.callbackId))
                add(PercentEncoding.Path.encode("fail"))
            }
        }
        if (input.error != null) {
            val payload = serializeErrorObjectPayload(input.error)
            builder.body = HttpBody.fromBytes(payload)
        }

        // setMissing leaves any Content-Type that is already present. Here the header is added
        // only when a body was set above.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        // without an error payload an empty JSON object is sent
        if (input.error == null) {
            builder.body = HttpBody.fromBytes("{}".encodeToByteArray())
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
