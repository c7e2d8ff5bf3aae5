package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.AddLayerVersionPermissionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class AddLayerVersionPermissionOperationSerializer : HttpSerialize<AddLayerVersionPermissionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: AddLayerVersionPermissionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Each label is encoded as one path segment, so layerName "my-layer" with
            // versionNumber 3 yields "/2018-10-31/layers/my-layer/versions/3/policy".
            path = listOf("2018-10-31",  "layers", "${input.layerName}".encodeLabel(),  "versions",
                    "${input.versionNumber}".encodeLabel(),  "policy",).joinToString(separator="/", prefix="/")
            parameters {
                // RevisionId is sent in the query string only when set.
                input.revisionId?.let { append("RevisionId", it) }
            }
        }
        val payload = serializeAddLayerVersionPermissionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present on the builder.
            builder.headers.setMissing("Content-Type","application/json")
        }
        return builder
    }
}
