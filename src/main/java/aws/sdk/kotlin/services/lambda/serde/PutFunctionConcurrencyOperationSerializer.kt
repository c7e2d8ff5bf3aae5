package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutFunctionConcurrencyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class PutFunctionConcurrencyOperationSerializer : HttpSerializer.NonStreaming<PutFunctionConcurrencyRequest> {
    override fun serialize(context: ExecutionContext, input: PutFunctionConcurrencyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        val urlBuilder = builder.url
        // functionName fills a path segment, so a null must fail here with
        // IllegalArgumentException before any URL is built.
        requireNotNull(input.functionName) { "functionName is bound to the URI and must not be null" }
        urlBuilder.path.encodedSegments { encodePathSegments(input, this) }
        val payload = serializePutFunctionConcurrencyOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a non-empty body, and setMissing keeps any Content-Type
        // already present.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }

    private fun encodePathSegments(input: PutFunctionConcurrencyRequest, encodedSegments: MutableList<String>) {
        encodedSegments.add(PercentEncoding.Path.encode("2017-10-31"))
        encodedSegments.add(PercentEncoding.Path.encode("functions"))
        // The !! cannot throw because functionName was checked before the path was built.
        encodedSegments.add(PercentEncoding.SmithyLabel.encode(input.functionName!!))
        encodedSegments.add(PercentEncoding.Path.encode("concurrency"))
    }
}
