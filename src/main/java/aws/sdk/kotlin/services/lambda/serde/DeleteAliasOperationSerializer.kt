/*
 * Builds the DELETE request that removes an alias, with the path
 * /2015-03-31/functions/{functionName}/aliases/{name}. Both labels are required, and no body,
 * query or headers are set.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeleteAliasRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteAliasOperationSerializer : HttpSerializer.NonStreaming<DeleteAliasRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteAliasRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Checked inside url {}, so a missing label throws IllegalArgumentException before any
            // path segment is added.
            require(input.functionName != null) { "functionName is bound to the URI and must not be null" }
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2015-03-31"))
                add(PercentEncoding.Path.encode("functions"))
                // Labels use SmithyLabel encoding, so reserved characters in a function or alias
                // name are escaped inside a single segment.
                add(PercentEncoding.SmithyLabel.encode(input.functionName))
                add(PercentEncoding.Path.encode("aliases"))
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        return builder
    }
}
