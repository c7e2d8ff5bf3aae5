/*
 * Builds the HTTP GET request that lists function versions for a capacity provider. It fills a
 * fresh request builder with a fixed method, a four-segment path that carries the provider name,
 * and optional query parameters taken from the request's marker and page size.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListFunctionVersionsByCapacityProviderRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for ListFunctionVersionsByCapacityProvider HTTP operation
 */
internal class ListFunctionVersionsByCapacityProviderOperationSerializer :
    HttpSerializer.NonStreaming<ListFunctionVersionsByCapacityProviderRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListFunctionVersionsByCapacityProviderRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The provider name is the only path label. A null name fails here with
            // IllegalArgumentException before any path segment is added.
            require(input.capacityProviderName != null) { "capacityProviderName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2025-11-30"))
                add(PercentEncoding.Path.encode("capacity-providers"))
                // The name is encoded with the label rules, not the path rules used for the fixed
                // segments around it.
                add(PercentEncoding.SmithyLabel.encode(input.capacityProviderName))
                add(PercentEncoding.Path.encode("function-versions"))
            }
            // Each query parameter is added only when its field is set. MaxItems is sent as its
            // decimal text, so 50 becomes "50".
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.marker?.let { add("Marker", it) }
                input.maxItems?.let { add("MaxItems", it.toString()) }
            }
        }
        return builder
    }
}
