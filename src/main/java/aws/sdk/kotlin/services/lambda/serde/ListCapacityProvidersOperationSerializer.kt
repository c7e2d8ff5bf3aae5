/*
 * Builds the HTTP request for listing capacity providers: a GET on a fixed versioned path, plus up
 * to three query parameters. Each parameter is added only when its input field is non-null, so an
 * empty request sends no query string.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListCapacityProvidersRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListCapacityProvidersOperationSerializer : HttpSerializer.NonStreaming<ListCapacityProvidersRequest> {
    override fun serialize(context: ExecutionContext, input: ListCapacityProvidersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/2025-11-30/capacity-providers"

        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.marker?.let { add("Marker", it) }
            input.maxItems?.let { add("MaxItems", it.toString()) }
            // State is sent as the string held in its value property, not as the Kotlin name of
            // the object.
            input.state?.let { add("State", it.value) }
        }
        return builder
    }
}
