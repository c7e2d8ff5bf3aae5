/*
 * Turns an InvokeAsyncRequest into a POST request builder. Its URL comes from urlBlock(input) and
 * its body is the raw invokeArgs payload. Content-Type defaults to application/octet-stream unless
 * a value is already set.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvokeAsyncRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.toHttpBody

internal class InvokeAsyncOperationSerializer : HttpSerialize<InvokeAsyncRequest> {
     override suspend fun serialize(context: ExecutionContext, input: InvokeAsyncRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
            builder.method = HttpMethod.POST
            builder.url { urlBlock(input) }
            // A null invokeArgs leaves the builder's own body, and a payload that converts to null
            // becomes HttpBody.Empty.
            input.invokeArgs?.let { payload ->
                builder.body = (payload.toHttpBody() ?: HttpBody.Empty)
            }
        // setMissing keeps any Content-Type already present, and only a body other than
        // HttpBody.Empty gets the default here.
        if(builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/octet-stream")
        // With no payload at all, the same default header is still added.
        if (input.invokeArgs == null) {
            builder.headers.setMissing("Content-Type", "application/octet-stream")
        }
        return builder
     }
}
