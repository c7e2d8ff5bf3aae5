/*
 * Builds the HTTP GET request for GetFunction with no body. The path is
 * 2015-03-31/functions/{functionName}, with the function name label-encoded as one segment, and a
 * Qualifier query parameter is added only when one is set.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetFunctionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetFunctionOperationSerializer : HttpSerializer.NonStreaming<GetFunctionRequest> {
    override fun serialize(context: ExecutionContext, input: GetFunctionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // This check runs before any path segment is added, so a null functionName fails with
            // IllegalArgumentException instead of producing a partial URL.
            requireNotNull(input.functionName) { "functionName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2015-03-31"))
                add(PercentEncoding.Path.encode("functions"))
                add(PercentEncoding.SmithyLabel.encode(input.functionName))
            }
            // Parameters are given decoded and encoded with the SmithyLabel scheme; a null
            // qualifier leaves the query string empty.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.qualifier != null) add("Qualifier", input.qualifier)
            }
        }
        return builder
    }
}
