package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListFunctionEventInvokeConfigsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListFunctionEventInvokeConfigsOperationDeserializer : HttpDeserializer.NonStreaming<ListFunctionEventInvokeConfigsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFunctionEventInvokeConfigsResponse {
        // Any non-success status goes to the error path, which always throws, so the code below
        // runs only for successful calls.
        if (!call.response.status.isSuccess()) throwListFunctionEventInvokeConfigsError(context, call, payload)
        // A payload may not be present
        val builder = ListFunctionEventInvokeConfigsResponse.Builder()
        // With no payload, the response is built with its fields left unset.
        if (payload != null) deserializeListFunctionEventInvokeConfigsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
