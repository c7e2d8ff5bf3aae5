package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.UpdateFunctionEventInvokeConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateFunctionEventInvokeConfigOperationDeserializer : HttpDeserializer.NonStreaming<UpdateFunctionEventInvokeConfigResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateFunctionEventInvokeConfigResponse {
        val response = call.response
        // Non-2xx statuses go to the error path, which always throws, so the body below is parsed
        // only for successful calls.
        if (!response.status.isSuccess()) {
            throwUpdateFunctionEventInvokeConfigError(context, call, payload)
        }

        val builder = UpdateFunctionEventInvokeConfigResponse.Builder()
        // A null payload yields a response with every field left unset.
        payload?.let {
            deserializeUpdateFunctionEventInvokeConfigOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
