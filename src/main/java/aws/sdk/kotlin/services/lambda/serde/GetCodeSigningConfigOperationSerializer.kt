/*
 * Builds the body-less GET request for GetCodeSigningConfig, placing the required ARN as the final
 * segment under 2020-04-22/code-signing-configs.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetCodeSigningConfigRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class GetCodeSigningConfigOperationSerializer : HttpSerializer.NonStreaming<GetCodeSigningConfigRequest> {
    override fun serialize(context: ExecutionContext, input: GetCodeSigningConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        val url = builder.url
        // A null ARN fails here with IllegalArgumentException, before the path is built.
        require(input.codeSigningConfigArn != null) {
            "codeSigningConfigArn is bound to the URI and must not be null"
        }
        url.path.encodedSegments {
            add(PercentEncoding.Path.encode("2020-04-22"))
            add(PercentEncoding.Path.encode("code-signing-configs"))
            // The ARN is label-encoded as one segment, so characters in it that are reserved in
            // paths cannot split it across segments.
            add(PercentEncoding.SmithyLabel.encode(input.codeSigningConfigArn))
        }


        return builder
    }
}
