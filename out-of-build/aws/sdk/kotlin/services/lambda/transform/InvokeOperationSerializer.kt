/*
 * Turns an InvokeRequest into a POST HTTP request. The function name becomes a path segment, the
 * qualifier becomes a query parameter, three optional fields become headers, and the payload bytes
 * become the body. Each optional field is written only when it is present, so a request with every
 * optional field null yields just the method and path.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvokeRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvokeOperationSerializer : HttpSerialize<InvokeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: InvokeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // For functionName "my-func" the path is "/2015-03-31/functions/my-func/invocations",
            // and the name passes through encodeLabel before joining.
            path = listOf("2015-03-31", "functions", input.functionName.toString().encodeLabel(), "invocations").joinToString(separator = "/", prefix = "/")
            parameters {
                input.qualifier?.let { append("Qualifier", it) }
            }
        }
        builder.headers {
            // Both a null and an empty client context add no header.
            if (input.clientContext?.isNotEmpty() == true) append("X-Amz-Client-Context", input.clientContext)
            input.invocationType?.let { append("X-Amz-Invocation-Type", it.value) }
            input.logType?.let { append("X-Amz-Log-Type", it.value) }
        }
        input.payload?.let { builder.body = ByteArrayContent(it) }
        // Content-Type is defaulted only when a body was set, and setMissing keeps any value
        // already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/octet-stream")
        }
        return builder
    }
}
