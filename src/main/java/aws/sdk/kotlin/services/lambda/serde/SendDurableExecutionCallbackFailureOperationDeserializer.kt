package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SendDurableExecutionCallbackFailureResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class SendDurableExecutionCallbackFailureOperationDeserializer : HttpDeserializer.NonStreaming<SendDurableExecutionCallbackFailureResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SendDurableExecutionCallbackFailureResponse {
        val response = call.response
        // A non-success status never returns here, because the error function always throws.
        if (!response.status.isSuccess()) throwSendDurableExecutionCallbackFailureError(context, call, payload)

        // The success body is never read, so the response is built from an empty builder.
        val builder = SendDurableExecutionCallbackFailureResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
