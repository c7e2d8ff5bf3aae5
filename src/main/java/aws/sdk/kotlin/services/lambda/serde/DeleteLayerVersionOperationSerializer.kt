/*
 * Builds a DELETE request that addresses one layer version by name and number in the URL path. It
 * sets no query parameters, headers or body.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeleteLayerVersionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteLayerVersionOperationSerializer : HttpSerializer.NonStreaming<DeleteLayerVersionRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteLayerVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Both labels are checked up front. If either is null, IllegalArgumentException is
            // thrown before the path is built.
            require(input.layerName != null) { "layerName is bound to the URI and must not be null" }
            require(input.versionNumber != null) { "versionNumber is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2018-10-31"))
                add(PercentEncoding.Path.encode("layers"))
                add(PercentEncoding.SmithyLabel.encode(input.layerName))
                add(PercentEncoding.Path.encode("versions"))
                // The number is sent as its decimal text, so layer "my-layer" version 3 gives
                // /2018-10-31/layers/my-layer/versions/3.
                add(PercentEncoding.SmithyLabel.encode(input.versionNumber.toString()))
            }
        }
        return builder
    }
}
