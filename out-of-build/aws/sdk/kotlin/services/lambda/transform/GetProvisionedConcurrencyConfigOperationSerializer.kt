/*
 * Builds the GET request for reading a function's provisioned concurrency settings. The function
 * name becomes an encoded path segment, and the optional qualifier becomes a query parameter.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetProvisionedConcurrencyConfigRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetProvisionedConcurrencyConfigOperationSerializer : HttpSerialize<GetProvisionedConcurrencyConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetProvisionedConcurrencyConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET

        builder.url {
            // encodeLabel keeps reserved characters in the name from splitting the path. For
            // example, "my-fn" yields "/2019-09-30/functions/my-fn/provisioned-concurrency".
            path = listOf("2019-09-30", "functions", "${input.functionName}".encodeLabel(), "provisioned-concurrency").joinToString(prefix = "/", separator = "/")
            parameters {
                // Qualifier is added only when set, so a null qualifier leaves the query string
                // without it.
                input.qualifier?.also { append("Qualifier", it) }
            }
        }

        return builder
    }
}
