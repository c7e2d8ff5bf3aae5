package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutFunctionEventInvokeConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutFunctionEventInvokeConfigOperationDeserializer : HttpDeserializer.NonStreaming<PutFunctionEventInvokeConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutFunctionEventInvokeConfigResponse {
        val response = call.response
        // The error path returns Nothing, so the builder below is only reached for a success
        // status.
        if (!response.status.isSuccess()) throwPutFunctionEventInvokeConfigError(context, call, payload)
        val builder = PutFunctionEventInvokeConfigResponse.Builder()
        // A missing body leaves every response field unset instead of failing.
        if (payload != null) deserializePutFunctionEventInvokeConfigOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
