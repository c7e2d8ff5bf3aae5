/*
 * Builds the HTTP GET request for ListAliases. functionName becomes a path label in
 * /2015-03-31/functions/{name}/aliases, and the three optional inputs become query parameters.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListAliasesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListAliasesOperationSerializer : HttpSerializer.NonStreaming<ListAliasesRequest> {
    override fun serialize(context: ExecutionContext, input: ListAliasesRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET

        url {
            // functionName is required because it is part of the path; a null value throws
            // IllegalArgumentException before any segment is added.
            requireNotNull(input.functionName) { "functionName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2015-03-31"))
                add(PercentEncoding.Path.encode("functions"))
                add(PercentEncoding.SmithyLabel.encode(input.functionName))
                add(PercentEncoding.Path.encode("aliases"))
            }
            // Null optional fields are omitted. For example, functionName "my-fn" with maxItems 10
            // and nothing else gives /2015-03-31/functions/my-fn/aliases?MaxItems=10.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.functionVersion?.let { add("FunctionVersion", it) }
                input.marker?.let { add("Marker", it) }
                input.maxItems?.let { add("MaxItems", it.toString()) }
            }
        }
    }
}
