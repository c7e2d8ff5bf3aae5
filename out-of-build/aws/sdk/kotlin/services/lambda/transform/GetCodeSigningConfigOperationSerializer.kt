/*
 * Builds the GET request for a single code signing config, with no body or query. The path is two
 * fixed segments followed by the label-encoded ARN.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetCodeSigningConfigRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetCodeSigningConfigOperationSerializer : HttpSerialize<GetCodeSigningConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetCodeSigningConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // For example, this yields "/2020-04-22/code-signing-configs/<encoded ARN>", and
            // encodeLabel keeps characters such as '/' in the ARN from splitting it into extra
            // segments.
            path = listOf("2020-04-22", "code-signing-configs", input.codeSigningConfigArn.toString().encodeLabel()).joinToString(prefix = "/", separator = "/")
        }
        return builder
    }
}
