/*
 * Turns an UntagResourceRequest into a DELETE request with no body. The resource goes into the URL
 * path and each tag key into a repeated query parameter. The builder is returned unsent for the
 * caller to use.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UntagResourceOperationSerializer : HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // A null resource fails here with IllegalArgumentException before any path segment is
            // added.
            require(input.resource != null) { "resource is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2017-03-31"))
                add(PercentEncoding.Path.encode("tags"))
                // The path becomes /2017-03-31/tags/ followed by the resource, which is encoded as
                // a single label segment.
                add(PercentEncoding.SmithyLabel.encode(input.resource))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // For tagKeys ["a", "b"] the query gets tagKeys=a&tagKeys=b. A null list adds no
                // parameter at all.
                if (input.tagKeys != null) {
                    addAll("tagKeys", input.tagKeys)
                }
            }
        }

        return builder
    }
}
