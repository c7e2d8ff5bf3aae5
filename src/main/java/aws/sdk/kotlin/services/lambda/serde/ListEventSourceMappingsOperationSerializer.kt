/*
 * Builds the HTTP GET request for listing event source mappings: a fixed versioned path plus query
 * parameters taken from the request object. Each of the four optional fields is added only when
 * set, so an empty request yields a bare path with no query string.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListEventSourceMappingsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListEventSourceMappingsOperationSerializer : HttpSerializer.NonStreaming<ListEventSourceMappingsRequest> {
    override fun serialize(context: ExecutionContext, input: ListEventSourceMappingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/2015-03-31/event-source-mappings"
        // Values are added in decoded form, and the builder encodes them with the SmithyLabel
        // percent-encoding scheme.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            if (input.eventSourceArn != null) {
                add("EventSourceArn", input.eventSourceArn)
            }
            if (input.functionName != null) {
                add("FunctionName", input.functionName)
            }
            if (input.marker != null) {
                add("Marker", input.marker)
            }
            if (input.maxItems != null) {
                // MaxItems is an integer and goes out as decimal text; for example, 50 becomes
                // "50".
                add("MaxItems", input.maxItems.toString())
            }
        }
        return builder
    }
}
