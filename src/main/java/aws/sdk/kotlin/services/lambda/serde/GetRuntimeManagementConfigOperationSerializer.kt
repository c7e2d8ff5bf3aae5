/*
 * Builds the GET request for GetRuntimeManagementConfig. The function name goes into the URL path
 * as a label between fixed segments, and Qualifier becomes an optional query parameter. No body is
 * set.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetRuntimeManagementConfigRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetRuntimeManagementConfigOperationSerializer : HttpSerializer.NonStreaming<GetRuntimeManagementConfigRequest> {
    override fun serialize(context: ExecutionContext, input: GetRuntimeManagementConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            // Throws IllegalArgumentException before the URL is built when functionName is null;
            // past this check, functionName is used as non-null.
            require(input.functionName != null) { "functionName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2021-07-20"))
                add(PercentEncoding.Path.encode("functions"))
                // The label sits between fixed segments. For example, functionName "my-fn" yields
                // the path /2021-07-20/functions/my-fn/runtime-management-config.
                add(PercentEncoding.SmithyLabel.encode(input.functionName))
                add(PercentEncoding.Path.encode("runtime-management-config"))
            }
            // Values are added in decoded form, with SmithyLabel encoding applied. A null
            // qualifier adds no Qualifier parameter at all.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.qualifier != null) {
                    add("Qualifier", input.qualifier)
                }
            }
        }

        return builder
    }
}
