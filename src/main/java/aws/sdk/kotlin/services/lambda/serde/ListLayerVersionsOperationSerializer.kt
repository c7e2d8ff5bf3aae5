/*
 * Builds the GET request that lists a layer's versions. The layer name goes into the URL path, and
 * each optional filter or paging value becomes a query parameter. The serializer writes no body
 * and reads nothing from the execution context.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListLayerVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class ListLayerVersionsOperationSerializer : HttpSerializer.NonStreaming<ListLayerVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListLayerVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Checked before the path is built, so a null layerName fails with
            // IllegalArgumentException and no request is returned.
            require(input.layerName != null) { "layerName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2018-10-31"))
                add(PercentEncoding.Path.encode("layers"))
                // Label encoding keeps the whole name in one path segment. For example, a slash in
                // the name is percent-encoded instead of starting a new segment.
                add(PercentEncoding.SmithyLabel.encode(input.layerName))
                add(PercentEncoding.Path.encode("versions"))
            }
            // Only non-null inputs become parameters. Enum inputs send their wire value, and
            // maxItems is sent as decimal text, so 50 gives MaxItems=50.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.compatibleArchitecture != null) {
                    input.compatibleArchitecture.let {
                    add("CompatibleArchitecture", it.value)
                }
                }
                 if (input.compatibleRuntime != null) {
                    input.compatibleRuntime.let {
                    add("CompatibleRuntime", it.value)
                }
                }
                 if (input.marker != null) {
                    input.marker.let {
                    add("Marker", it)
                }
                }
                 if (input.maxItems != null) {
                    input.maxItems.let {
                    add("MaxItems", it.toString())
                }
                }
            }
        }
        return builder
    }
}
