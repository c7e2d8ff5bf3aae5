/*
 * Turns a ListLayersRequest into a GET request on a fixed layers path with no body. Each filter or
 * paging value that is set becomes a query parameter, and each unset one is left out.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListLayersRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListLayersOperationSerializer : HttpSerializer.NonStreaming<ListLayersRequest> {
    override fun serialize(context: ExecutionContext, input: ListLayersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/2018-10-31/layers"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Enum-typed filters are sent by their string value, and a null field adds no
                // parameter at all.
                input.compatibleArchitecture?.let { add("CompatibleArchitecture", it.value) }
                input.compatibleRuntime?.let { add("CompatibleRuntime", it.value) }
                input.marker?.let { add("Marker", it) }
                input.maxItems?.let { add("MaxItems", it.toString()) }
            }
        }
        return builder
    }
}
