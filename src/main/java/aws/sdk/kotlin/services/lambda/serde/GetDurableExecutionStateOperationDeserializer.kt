package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetDurableExecutionStateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetDurableExecutionStateOperationDeserializer : HttpDeserializer.NonStreaming<GetDurableExecutionStateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDurableExecutionStateResponse {
        val response = call.response
        // Any non-success status throws here, so the body below is parsed only for successful
        // responses.
        if (!response.status.isSuccess()) throwGetDurableExecutionStateError(context, call, payload)

        val builder = GetDurableExecutionStateResponse.Builder()
        // A null payload skips body parsing, leaving every builder field at its default.
        payload?.let {
            deserializeGetDurableExecutionStateOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
