/*
 * Builds the HTTP GET request that fetches a layer version's policy. serialize sets only the
 * method and path, with no body or query. For example, layerName "my-layer" with versionNumber 3
 * gives /2018-10-31/layers/my-layer/versions/3/policy.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetLayerVersionPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetLayerVersionPolicyOperationSerializer : HttpSerialize<GetLayerVersionPolicyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetLayerVersionPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Both labels pass through encodeLabel before the segments are joined with "/".
            path = listOf("2018-10-31", "layers", input.layerName.toString().encodeLabel(), "versions", input.versionNumber.toString().encodeLabel(), "policy").joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
