/*
 * Builds the GET request for listing a function's versions. The function name is placed as a label
 * segment between fixed path segments, and optional Marker and MaxItems query parameters are
 * added.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListVersionsByFunctionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListVersionsByFunctionOperationSerializer : HttpSerializer.NonStreaming<ListVersionsByFunctionRequest> {
    override fun serialize(context: ExecutionContext, input: ListVersionsByFunctionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // A null functionName throws IllegalArgumentException before the URL is touched.
        requireNotNull(input.functionName) { "functionName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("2015-03-31"))
            add(PercentEncoding.Path.encode("functions"))
            add(PercentEncoding.SmithyLabel.encode(input.functionName))
            add(PercentEncoding.Path.encode("versions"))
        }

        // The values are added unencoded, and the SmithyLabel encoding passed here is what encodes
        // them.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // A null marker or maxItems omits that parameter entirely rather than sending an empty
            // value.
            input.marker?.let { add("Marker", it) }
            // maxItems is sent as its decimal text; for example, 50 becomes MaxItems=50.
            input.maxItems?.let { add("MaxItems", it.toString()) }
        }

        return builder
    }
}
