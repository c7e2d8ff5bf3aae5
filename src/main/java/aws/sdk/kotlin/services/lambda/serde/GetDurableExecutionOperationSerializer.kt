/*
 * Builds the HTTP GET request for GetDurableExecution and sets no body. The durable execution ARN
 * becomes the last path segment, and the optional IncludeExecutionData flag becomes a query
 * parameter.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetDurableExecutionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetDurableExecutionOperationSerializer : HttpSerializer.NonStreaming<GetDurableExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: GetDurableExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // This check runs before anything is added to the path, so a null ARN fails with
            // IllegalArgumentException instead of producing a malformed URL.
            require(input.durableExecutionArn != null) { "durableExecutionArn is bound to the URI and must not be null" }
            path {
                encodedSegments {
                    add(PercentEncoding.Path.encode("2025-12-01"))
                    add(PercentEncoding.Path.encode("durable-executions"))
                    // The ARN is label-encoded so that it occupies one segment after the two fixed
                    // ones, giving /2025-12-01/durable-executions/ followed by the encoded ARN.
                    add(PercentEncoding.SmithyLabel.encode(input.durableExecutionArn))
                }
            }

                parameters {
                    decodedParameters(PercentEncoding.SmithyLabel) {
                        // Boolean.toString yields "true" or "false", and a null flag leaves the
                        // parameter out entirely.
                        input.includeExecutionData?.let { includeExecutionData ->
                            add("IncludeExecutionData", includeExecutionData.toString())
                        }
                    }
                }
         }

        return builder
    }
}
