package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.UpdateCodeSigningConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateCodeSigningConfigOperationSerializer : HttpSerialize<UpdateCodeSigningConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateCodeSigningConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The ARN is label-encoded so reserved characters in it stay within a single path
            // segment.
            path = "/2020-04-22/code-signing-configs/${input.codeSigningConfigArn?.encodeLabel()}"
        }
        
        val payload = serializeUpdateCodeSigningConfigOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type the caller already set; JSON is only the default.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
