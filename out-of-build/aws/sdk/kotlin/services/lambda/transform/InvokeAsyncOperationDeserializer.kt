/*
 * Maps an asynchronous invoke HTTP response to InvokeAsyncResponse. Error statuses go to the
 * shared error handler, and success keeps only the status code.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvokeAsyncResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InvokeAsyncOperationDeserializer : HttpDeserialize<InvokeAsyncResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvokeAsyncResponse {
        // On a non-success status, control passes to throwInvokeAsyncError with the context and
        // raw response before any builder is created.
        if (!response.status.isSuccess()) {
            throwInvokeAsyncError(context, response)
        }

        val builder = InvokeAsyncResponse.Builder()
        // Only the numeric status is copied and the body is never read, so a 202 response yields
        // status 202.
        builder.status = response.status.value

        return builder.build()
    }
}
