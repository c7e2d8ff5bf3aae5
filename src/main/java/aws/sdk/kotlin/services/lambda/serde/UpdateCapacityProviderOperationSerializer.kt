package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.UpdateCapacityProviderRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateCapacityProviderOperationSerializer : HttpSerializer.NonStreaming<UpdateCapacityProviderRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateCapacityProviderRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            // The name fills a URI path label, so a null value fails here before any request is
            // sent.
            require(input.capacityProviderName != null) { "capacityProviderName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2025-11-30"))
                add(PercentEncoding.Path.encode("capacity-providers"))
                // Only the caller-supplied name uses label encoding. The fixed segments use plain
                // path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.capacityProviderName))
            }
        }

        val payload = serializeUpdateCapacityProviderOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when there is a body, and setMissing keeps any value the caller
        // already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
