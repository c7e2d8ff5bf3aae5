/*
 * Builds the GET request for a function's concurrency setting. It places the function name between
 * "functions" and "concurrency" after a fixed first segment, and carries no body or query.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetFunctionConcurrencyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetFunctionConcurrencyOperationSerializer : HttpSerializer.NonStreaming<GetFunctionConcurrencyRequest> {
    override fun serialize(context: ExecutionContext, input: GetFunctionConcurrencyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // Fails fast with IllegalArgumentException when functionName is null, since the path
        // cannot be formed without it.
        require(input.functionName != null) { "functionName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("2019-09-30"))
            add(PercentEncoding.Path.encode("functions"))
            add(PercentEncoding.SmithyLabel.encode(input.functionName))
            add(PercentEncoding.Path.encode("concurrency"))
        }
        return builder
    }
}
