/*
 * Builds the HTTP PUT request for UpdateFunctionUrlConfig: the function name goes into the URL
 * path, an optional Qualifier goes into the query string, and the serialized JSON body goes into
 * the request body.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.UpdateFunctionUrlConfigRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class UpdateFunctionUrlConfigOperationSerializer : HttpSerialize<UpdateFunctionUrlConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateFunctionUrlConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // functionName is interpolated into the path exactly as given.
            path = "/2021-10-31/functions/${input.functionName}/url"
            parameters {
                // The Qualifier query parameter is added only when qualifier is non-null.
                input.qualifier?.let { append("Qualifier", it) }
            }
        }
        builder.body = ByteArrayContent(serializeUpdateFunctionUrlConfigOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type header that is already set unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
