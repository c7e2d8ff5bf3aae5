/*
 * Builds the GET request for GetResourcePolicy, putting the resource ARN into the URL path. It
 * sets no query parameters and no body.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetResourcePolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetResourcePolicyOperationSerializer : HttpSerializer.NonStreaming<GetResourcePolicyRequest> {
    override fun serialize(context: ExecutionContext, input: GetResourcePolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // Fails with IllegalArgumentException before any path segment is added; the check also
            // lets resourceArn be passed below as non-null.
            require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2024-09-16"))
                add(PercentEncoding.Path.encode("resource-policy"))
                // The ARN is a label, so it goes through SmithyLabel encoding, while the two fixed
                // segments use Path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
            }
        }

        return builder
    }
}
