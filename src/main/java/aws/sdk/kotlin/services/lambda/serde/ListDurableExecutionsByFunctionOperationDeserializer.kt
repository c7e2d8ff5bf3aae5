package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListDurableExecutionsByFunctionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDurableExecutionsByFunctionOperationDeserializer : HttpDeserializer.NonStreaming<ListDurableExecutionsByFunctionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDurableExecutionsByFunctionResponse {
        // A non-2xx status never reaches body parsing. The error helper returns Nothing, so this
        // branch always throws.
        if (!call.response.status.isSuccess()) {
            throwListDurableExecutionsByFunctionError(context, call, payload)
        }

        val builder = ListDurableExecutionsByFunctionResponse.Builder()
        if (payload != null) {
            deserializeListDurableExecutionsByFunctionOperationBody(builder, payload)
        }

// This runs whether or not a body was present, so a null payload still yields a built response.
builder.correctErrors()
        return builder.build()
    }
}
