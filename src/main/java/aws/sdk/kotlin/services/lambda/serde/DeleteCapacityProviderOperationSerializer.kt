/*
 * Builds the DELETE request for a capacity provider, with the path
 * /2025-11-30/capacity-providers/{capacityProviderName} and the name label-encoded. Nothing else
 * is set on the request.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeleteCapacityProviderRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteCapacityProviderOperationSerializer : HttpSerializer.NonStreaming<DeleteCapacityProviderRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteCapacityProviderRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // The name is the only input this request uses. A null name throws
            // IllegalArgumentException here, before any segment is written.
            require(input.capacityProviderName != null) { "capacityProviderName is bound to the URI and must not be null" }
            path.encodedSegments {
                // The version is a fixed path segment, encoded with Path encoding like
                // "capacity-providers". Only the name is a label.
                add(PercentEncoding.Path.encode("2025-11-30"))
                add(PercentEncoding.Path.encode("capacity-providers"))
                add(PercentEncoding.SmithyLabel.encode(input.capacityProviderName))
            }
        }
        return builder
    }
}
