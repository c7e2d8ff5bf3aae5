/*
 * Builds the GET request for a function's runtime-management config. The function name is encoded
 * into a path segment, and the optional qualifier becomes a query parameter. No body or headers
 * are set here.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetRuntimeManagementConfigRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetRuntimeManagementConfigOperationSerializer : HttpSerialize<GetRuntimeManagementConfigRequest> {

    override suspend fun serialize(
        context: ExecutionContext,
        input: GetRuntimeManagementConfigRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET
        builder.url {
            // encodeLabel escapes the name so that it stays within its single path segment.
            path = "/2021-07-20/functions/${input.functionName.toString().encodeLabel()}/runtime-management-config"
            parameters {
                // Qualifier is appended only when it is non-null; otherwise the query string has
                // no parameters.
                input.qualifier?.let {
                    append("Qualifier", it)
                }
            }
        }
        return builder
    }
}
