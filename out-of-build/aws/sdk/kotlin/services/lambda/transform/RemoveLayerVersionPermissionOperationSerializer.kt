/*
 * Builds the HTTP request for RemoveLayerVersionPermission: a DELETE whose path holds fixed
 * segments and three label-encoded request fields, plus an optional RevisionId query parameter. No
 * body is set.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.RemoveLayerVersionPermissionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RemoveLayerVersionPermissionOperationSerializer : HttpSerialize<RemoveLayerVersionPermissionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RemoveLayerVersionPermissionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Each label is encoded on its own before joining, so the slashes added by
            // joinToString stay separators. For example, layerName "my-layer", versionNumber 3 and
            // statementId "s1" give "/2018-10-31/layers/my-layer/versions/3/policy/s1".
            path = listOf("2018-10-31", "layers",
                "${input.layerName}".encodeLabel(),
                "versions",
                "${input.versionNumber}".encodeLabel(),
                "policy",
                "${input.statementId}".encodeLabel()).joinToString(separator = "/", prefix="/")
            parameters {
                
                // RevisionId is appended only when present; a null value leaves the query string
                // without it.
                input.revisionId?.let {
                        append("RevisionId", it)
                }
            }
        }
        return builder
    }
}
