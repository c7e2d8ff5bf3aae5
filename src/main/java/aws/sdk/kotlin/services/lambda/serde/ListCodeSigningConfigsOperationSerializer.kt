/*
 * Builds the HTTP request for listing code signing configs: a GET on a fixed versioned path. The
 * Marker and MaxItems query parameters are added only when their input fields are non-null.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListCodeSigningConfigsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListCodeSigningConfigsOperationSerializer : HttpSerializer.NonStreaming<ListCodeSigningConfigsRequest> {
    override fun serialize(context: ExecutionContext, input: ListCodeSigningConfigsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/2020-04-22/code-signing-configs"

        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.marker?.let { add("Marker", it) }
            // MaxItems is sent as its decimal text, so 50 becomes "MaxItems=50".
            input.maxItems?.let { add("MaxItems", it.toString()) }
        }
        return builder
    }
}
