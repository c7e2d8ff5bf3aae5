/*
 * Builds the HTTP GET request that lists a function's event invoke configurations. The function
 * name becomes one label-encoded path segment placed among fixed literal segments, and the
 * optional paging values become query parameters.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListFunctionEventInvokeConfigsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListFunctionEventInvokeConfigsOperationSerializer : HttpSerializer.NonStreaming<ListFunctionEventInvokeConfigsRequest> {
    override fun serialize(context: ExecutionContext, input: ListFunctionEventInvokeConfigsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // The function name is a path label, so a null name would leave no segment for it; require
        // throws IllegalArgumentException before the path is built.
        require(input.functionName != null) { "functionName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("2019-09-25"))
            add(PercentEncoding.Path.encode("functions"))
            add(PercentEncoding.SmithyLabel.encode(input.functionName))
            add(PercentEncoding.Path.encode("event-invoke-config"))
            add(PercentEncoding.Path.encode("list"))
        }
        // Each query parameter is added only when its value is non-null. maxItems is sent as its
        // decimal text, so 50 becomes MaxItems=50.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.marker?.let { value -> add("Marker", value) }
            input.maxItems?.let { value -> add("MaxItems", value.toString()) }
        }
        return builder
    }
}
