/*
 * Builds the HTTP POST for a Lambda Invoke call from an InvokeRequest. The function name goes into
 * the URL path, the qualifier into the query string, the optional fields into X-Amz headers and
 * the payload into the body.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvokeRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class InvokeOperationSerializer : HttpSerializer.NonStreaming<InvokeRequest> {
    override fun serialize(context: ExecutionContext, input: InvokeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // functionName is checked before the path is built because it is one of the path segments.
        // A null value fails here with IllegalArgumentException.
        require(input.functionName != null) { "functionName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("2015-03-31"))
            add(PercentEncoding.Path.encode("functions"))
            // Only the function name uses label encoding. The path becomes
            // /2015-03-31/functions/{functionName}/invocations.
            add(PercentEncoding.SmithyLabel.encode(input.functionName))
            add(PercentEncoding.Path.encode("invocations"))
        }
        // Qualifier is added only when it is set, so an absent qualifier leaves no query
        // parameter.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            if (input.qualifier != null) add("Qualifier", input.qualifier)
        }
        builder.headers {
            input.clientContext?.let { append("X-Amz-Client-Context", it) }
        }
        builder.headers {
            input.durableExecutionName?.let { append("X-Amz-Durable-Execution-Name", it) }
        }
        builder.headers {
            input.invocationType?.let { append("X-Amz-Invocation-Type", it.value) }
        }
        builder.headers {
            input.logType?.let { append("X-Amz-Log-Type", it.value) }
        }
        builder.headers {
            input.tenantId?.let { append("X-Amz-Tenant-Id", it) }
        }
        input.payload?.let { builder.body = HttpBody.fromBytes(it) }
        // Content-Type defaults to application/octet-stream only when the body is not empty, and
        // only if no earlier step has set it.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/octet-stream")
        return builder
    }
}
