/*
 * Builds the GET request that lists a function's provisioned concurrency configs. The function
 * name is a label segment in the path, and paging values go in the query string. A List=ALL
 * parameter is always added alongside any Marker or MaxItems that is set.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListProvisionedConcurrencyConfigsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListProvisionedConcurrencyConfigsOperationSerializer : HttpSerializer.NonStreaming<ListProvisionedConcurrencyConfigsRequest> {
    override fun serialize(context: ExecutionContext, input: ListProvisionedConcurrencyConfigsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The name is bound into the path, so a null name fails here with
            // IllegalArgumentException before any segment is added.
            requireNotNull(input.functionName) { "functionName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2019-09-30"))
                add(PercentEncoding.Path.encode("functions"))
                add(PercentEncoding.SmithyLabel.encode(input.functionName))
                add(PercentEncoding.Path.encode("provisioned-concurrency"))
            }

            // Added outside the encoded block, this parameter has a fixed value and does not
            // depend on the input.
            parameters.decodedParameters.add("List", "ALL")
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.marker != null) {
                    add("Marker", input.marker)
                }

                if (input.maxItems != null) {
                    add("MaxItems", input.maxItems.toString())
                }
            }
        }
        return builder
    }
}
