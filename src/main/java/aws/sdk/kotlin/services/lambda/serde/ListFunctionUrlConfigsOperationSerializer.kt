/*
 * Builds the GET request that lists a function's URL configurations. Fixed literal segments
 * surround the label-encoded function name, and the optional paging values go into the query
 * string.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListFunctionUrlConfigsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListFunctionUrlConfigsOperationSerializer : HttpSerializer.NonStreaming<ListFunctionUrlConfigsRequest> {
    override fun serialize(context: ExecutionContext, input: ListFunctionUrlConfigsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // Throws IllegalArgumentException when functionName is null, since the path cannot be
        // formed without that segment.
        require(input.functionName != null) { "functionName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("2021-10-31"))
            add(PercentEncoding.Path.encode("functions"))
            add(PercentEncoding.SmithyLabel.encode(input.functionName))
            add(PercentEncoding.Path.encode("urls"))
        }
        // Marker and MaxItems appear only when set. For example, maxItems = 10 with no marker
        // yields just MaxItems=10.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.marker?.let { value -> add("Marker", value) }
            input.maxItems?.let { value -> add("MaxItems", value.toString()) }
        }
        return builder
    }
}
