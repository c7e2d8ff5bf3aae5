package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateFunctionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateFunctionOperationSerializer : HttpSerializer.NonStreaming<CreateFunctionRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: CreateFunctionRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is assigned as an already-encoded string, so it is used exactly as written.
        builder.url { path.encoded = "/2015-03-31/functions" }
        val _serializedBody = serializeCreateFunctionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(_serializedBody)
        // Content-Type is only added when there is a body. setMissing keeps any Content-Type
        // header that is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
