package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvokeWithResponseStreamResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class InvokeWithResponseStreamOperationDeserializer : HttpDeserialize<InvokeWithResponseStreamResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): InvokeWithResponseStreamResponse {
        val response = call.response
        // Any non-2xx status throws here, so the code below only sees successful responses.
        if (!response.status.isSuccess()) throwInvokeWithResponseStreamError(context, call)
        val builder = InvokeWithResponseStreamResponse.Builder()

        response.headers["X-Amz-Executed-Version"]?.let { builder.executedVersion = it }
        // The Content-Type header describes the streamed body and is kept as
        // responseStreamContentType.
        response.headers["Content-Type"]?.let { builder.responseStreamContentType = it }

        deserializeInvokeWithResponseStreamOperationBody(builder, call)

        // Copies the HTTP status into the response, for example 200.
        builder.statusCode = response.status.value

        builder.correctErrors()
        return builder.build()
    }
}
