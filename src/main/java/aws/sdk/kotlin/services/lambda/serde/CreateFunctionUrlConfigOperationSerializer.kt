package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateFunctionUrlConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateFunctionUrlConfigOperationSerializer : HttpSerializer.NonStreaming<CreateFunctionUrlConfigRequest> {
    override fun serialize(context: ExecutionContext, input: CreateFunctionUrlConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // functionName fills a path segment, so a null value fails here before any part of the
            // path is built.
            require(input.functionName != null) { "functionName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2021-10-31"))
                add(PercentEncoding.Path.encode("functions"))
                // Label encoding keeps characters such as "/" from splitting the name, giving
                // /2021-10-31/functions/{name}/url.
                add(PercentEncoding.SmithyLabel.encode(input.functionName))
                add(PercentEncoding.Path.encode("url"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Qualifier is only added to the query string when it is set.
                if (input.qualifier != null) add("Qualifier", input.qualifier)
            }
        }
        val payload = serializeCreateFunctionUrlConfigOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Only a non-empty body gets a Content-Type, and setMissing keeps any value already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
