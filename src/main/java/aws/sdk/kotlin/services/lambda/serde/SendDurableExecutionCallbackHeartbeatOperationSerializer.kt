/*
 * Builds the HTTP request for SendDurableExecutionCallbackHeartbeat. It is a POST whose path
 * carries the label-encoded callback id between fixed literal segments and ends in "heartbeat". No
 * body or Content-Type is set, unlike the failure serializer, which always sends JSON.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SendDurableExecutionCallbackHeartbeatRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class SendDurableExecutionCallbackHeartbeatOperationSerializer : HttpSerializer.NonStreaming<SendDurableExecutionCallbackHeartbeatRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: SendDurableExecutionCallbackHeartbeatRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // A null callbackId throws IllegalArgumentException inside the url block, so no
            // builder is returned.
            require(input.callbackId != null) { "callbackId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2025-12-01"))
                add(PercentEncoding.Path.encode("durable-execution-callbacks"))
                // Label encoding escapes reserved characters, so the id occupies exactly one path
                // segment.
                add(PercentEncoding.SmithyLabel.encode(input.callbackId))
                add(PercentEncoding.Path.encode("heartbeat"))
            }
        }
        return builder
    }
}
