/*
 * Builds the CreateAlias HTTP request as a POST to a path that embeds the target function name.
 * The JSON body comes from serializeCreateAliasOperationBody.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.CreateAliasRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateAliasOperationSerializer : HttpSerialize<CreateAliasRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateAliasRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // encodeLabel percent-encodes the name so it stays a single path segment, for example
            // "my fn" becomes "my%20fn".
            path = "/2015-03-31/functions/${input.functionName.toString().encodeLabel()}/aliases"
        }

        val payload = serializeCreateAliasOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing only adds Content-Type when no value is already present, so a header set
            // earlier is kept.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
