/*
 * Builds the GET request for listing tags, with the path ending in the caller's resource as a
 * single label segment and with no query or body.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListTagsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListTagsOperationSerializer : HttpSerializer.NonStreaming<ListTagsRequest> {
    override fun serialize(context: ExecutionContext, input: ListTagsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // A null resource throws IllegalArgumentException before any path segment is added.
        requireNotNull(input.resource) { "resource is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("2017-03-31"))
            add(PercentEncoding.Path.encode("tags"))
            // The fixed segments use Path encoding, while the caller's value uses label encoding
            // so that it stays within one segment.
            add(PercentEncoding.SmithyLabel.encode(input.resource))
        }

        return builder
    }
}
