/*
 * Builds the HTTP DELETE request for UntagResource, placing the resource in the URL path and each
 * tag key in the query string; no body is set.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UntagResourceOperationSerializer : HttpSerialize<UntagResourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder
            .url {
                // For resource "fn" the path becomes /2017-03-31/tags/fn, with the resource
                // encoded as a path label.
                path = listOf(
                    "2017-03-31",
                    "tags",
                    "${input.resource}".encodeLabel(),
                ).joinToString("/", prefix = "/")
                parameters {
                    // Null or empty tagKeys add no parameter, while keys [a, b] give
                    // tagKeys=a&tagKeys=b.
                    if (input.tagKeys?.isNotEmpty() == true) appendAll("tagKeys", input.tagKeys)
                }
            }
        return builder
    }
}
