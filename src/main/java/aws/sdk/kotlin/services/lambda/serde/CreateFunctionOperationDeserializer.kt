package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateFunctionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateFunctionOperationDeserializer : HttpDeserializer.NonStreaming<CreateFunctionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateFunctionResponse {
        val response = call.response
        // A non-success status goes to the operation's error handler before any body parsing
        // starts.
        if (!response.status.isSuccess()) {
            throwCreateFunctionError(context, call, payload)
        }
        val builder = CreateFunctionResponse.Builder()
        // A null payload leaves every field unset instead of failing.
        payload?.let { deserializeCreateFunctionOperationBody(builder, it) }
        // Runs after the body is parsed, so it works on the values that were read.
        builder.correctErrors()
        return builder.build()
    }
}
