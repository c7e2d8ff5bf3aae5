/*
 * Builds the POST request for an InvokeWithResponseStreamRequest. The function name fills a path
 * segment, the qualifier becomes a query parameter, and the client context, invocation type and
 * log type become headers. The payload becomes the body, and every optional input is written only
 * when it is set.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvokeWithResponseStreamRequest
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

internal class InvokeWithResponseStreamOperationSerializer : HttpSerialize<InvokeWithResponseStreamRequest> {
    override suspend fun serialize(context: ExecutionContext, input: InvokeWithResponseStreamRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // For functionName "my-func" the path is
            // "/2021-11-15/functions/my-func/response-streaming-invocations".
            path = listOf("2021-11-15", "functions", input.functionName.toString().encodeLabel(), "response-streaming-invocations").joinToString(separator = "/", prefix = "/")
            parameters {
                input.qualifier?.let { append("Qualifier", it) }
            }
        }
        builder.headers {
            // A null or empty client context adds no header.
            if (input.clientContext?.isNotEmpty() == true) append("X-Amz-Client-Context", input.clientContext)
            input.invocationType?.let { append("X-Amz-Invocation-Type", it.value) }
            input.logType?.let { append("X-Amz-Log-Type", it.value) }
        }
        input.payload?.let { builder.body = ByteArrayContent(it) }
        // With a body present, Content-Type defaults to application/octet-stream unless it is
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/octet-stream")
        }
        // This check covers the case with no payload, so the Content-Type default is applied
        // whether or not a payload was given.
        if (input.payload == null) {
            builder.headers.setMissing("Content-Type", "application/octet-stream")
        }
        return builder
    }
}
