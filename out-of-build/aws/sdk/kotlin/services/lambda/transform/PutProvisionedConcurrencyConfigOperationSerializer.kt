/*
 * Builds the HTTP PUT request for a PutProvisionedConcurrencyConfigRequest, placing the function
 * name in the URL path, an optional qualifier in the query string, and the bytes from
 * serializePutProvisionedConcurrencyConfigOperationBody in the body.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.PutProvisionedConcurrencyConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutProvisionedConcurrencyConfigOperationSerializer: HttpSerialize<PutProvisionedConcurrencyConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutProvisionedConcurrencyConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            // The function name is label-encoded so reserved characters stay inside one path
            // segment.
            path = "/2019-09-30/functions/${input.functionName.toString().encodeLabel()}/provisioned-concurrency"
            parameters {
                // A null qualifier omits the Qualifier parameter entirely rather than sending it
                // empty.
                input.qualifier?.let { append("Qualifier", it) }
            }

        }
        val payload = serializePutProvisionedConcurrencyConfigOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and only fills in JSON when
            // none exists.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
