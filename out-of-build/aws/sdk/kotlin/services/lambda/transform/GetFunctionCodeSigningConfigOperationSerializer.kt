/*
 * Builds the GET request that reads a function's code signing config. The path puts the encoded
 * functionName between fixed segments and ends with "code-signing-config".
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetFunctionCodeSigningConfigRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetFunctionCodeSigningConfigOperationSerializer : HttpSerialize<GetFunctionCodeSigningConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetFunctionCodeSigningConfigRequest):
        HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // encodeLabel escapes the function name so it stays within its own segment between
            // "functions" and "code-signing-config".
            path = listOf("2020-06-30","functions",input.functionName.toString().encodeLabel(),"code-signing-config").joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
