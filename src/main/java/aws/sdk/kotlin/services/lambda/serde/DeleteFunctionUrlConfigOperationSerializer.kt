/*
 * Builds the HTTP request for deleting a function URL config. It is a DELETE whose path carries
 * the function name and whose query may carry the qualifier; no body or headers are set.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeleteFunctionUrlConfigRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteFunctionUrlConfigOperationSerializer : HttpSerializer.NonStreaming<DeleteFunctionUrlConfigRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteFunctionUrlConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // This check runs before any segment is added, so a null name fails with
            // IllegalArgumentException instead of producing a broken path.
            require(input.functionName != null) { "functionName is bound to the URI and must not be null" }
            // For functionName "my-fn" and qualifier "prod" the result is
            // /2021-10-31/functions/my-fn/url?Qualifier=prod. The name uses label encoding and the
            // fixed segments use path encoding.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2021-10-31"))
                add(PercentEncoding.Path.encode("functions"))
                add(PercentEncoding.SmithyLabel.encode(input.functionName))
                add(PercentEncoding.Path.encode("url"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // A null qualifier leaves Qualifier out of the query string entirely.
                if (input.qualifier != null) add("Qualifier", input.qualifier)
            }
        }
        return builder
    }
}
