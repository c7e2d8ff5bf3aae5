/*
 * Builds the HTTP request for reading a function's code signing config. It is a GET whose path is
 * a fixed first segment, then "functions", the function name and "code-signing-config"; no body,
 * header or query is set.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetFunctionCodeSigningConfigRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetFunctionCodeSigningConfigOperationSerializer : HttpSerializer.NonStreaming<GetFunctionCodeSigningConfigRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: GetFunctionCodeSigningConfigRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // functionName fills a path segment, so a null value is rejected with
        // IllegalArgumentException before any part of the path is built.
        require(input.functionName != null) { "functionName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("2020-06-30"))
            add(PercentEncoding.Path.encode("functions"))
            // The name uses label encoding, unlike the fixed segments, because it is
            // caller-supplied text placed inside a single segment.
            add(PercentEncoding.SmithyLabel.encode(input.functionName))
            add(PercentEncoding.Path.encode("code-signing-config"))
        }
        return builder
    }
}
