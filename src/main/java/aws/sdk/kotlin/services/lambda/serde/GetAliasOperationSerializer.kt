/*
 * Builds the body-less GET request for GetAlias, putting both required inputs into the URL path.
 * For example, functionName "my-fn" with name "prod" yields the path segments 2015-03-31,
 * functions, my-fn, aliases, prod.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetAliasRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class GetAliasOperationSerializer : HttpSerializer.NonStreaming<GetAliasRequest> {
    override fun serialize(context: ExecutionContext, input: GetAliasRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        val url = builder.url
        // Both checks run before any path segment is added; a null value throws
        // IllegalArgumentException with the given message.
        require(input.functionName != null) {
            "functionName is bound to the URI and must not be null"
        }
        require(input.name != null) {
            "name is bound to the URI and must not be null"
        }
        url.path.encodedSegments {
            add(PercentEncoding.Path.encode("2015-03-31"))
            add(PercentEncoding.Path.encode("functions"))
            // Caller-supplied values use label encoding, while the fixed segments use plain path
            // encoding.
            add(PercentEncoding.SmithyLabel.encode(input.functionName))
            add(PercentEncoding.Path.encode("aliases"))
            add(PercentEncoding.SmithyLabel.encode(input.name))
        }


        return builder
    }
}
