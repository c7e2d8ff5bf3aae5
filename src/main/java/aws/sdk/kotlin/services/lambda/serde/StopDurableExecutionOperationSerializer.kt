/*
 * Builds the POST request that stops a durable execution. The execution ARN is checked, then
 * placed in the URL path between fixed segments. When the request carries an error object, that
 * object becomes the JSON body. Otherwise the body is an empty JSON object.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.StopDurableExecutionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class StopDurableExecutionOperationSerializer : HttpSerializer.NonStreaming<StopDurableExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: StopDurableExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // A null ARN throws IllegalArgumentException here, before any path is built, so no
            // request goes out with a missing segment.
            require(input.durableExecutionArn != null) { "durableExecutionArn is bound to the URI and must not be null" }
            this.path.encodedSegments {
                add(PercentEncoding.Path.encode("2025-12-01"))
                add(PercentEncoding.Path.encode("durable-executions"))
                // The ARN uses label encoding, while the fixed segments around it use path
                // encoding.
                add(PercentEncoding.SmithyLabel.encode(input.durableExecutionArn))
                add(PercentEncoding.Path.encode("stop"))
            }
        }

        if (input.error != null) {
            val payload = serializeErrorObjectPayload(input.error)
            builder.body = HttpBody.fromBytes(payload)
        }
        // setMissing leaves any Content-Type that is already present untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        // Without an error payload the body is an empty JSON object
        if (input.error ==  null) {
            builder.body = HttpBody.fromBytes("{}".encodeToByteArray())
            // This has to be set again here, because the check above ran before this body was
            // assigned.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
