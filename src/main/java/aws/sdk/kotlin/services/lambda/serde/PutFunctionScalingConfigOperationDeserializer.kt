package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutFunctionScalingConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutFunctionScalingConfigOperationDeserializer : HttpDeserializer.NonStreaming<PutFunctionScalingConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutFunctionScalingConfigResponse {
        // The error path never returns, so a response is built only on success.
        if (!call.response.status.isSuccess()) throwPutFunctionScalingConfigError(context, call, payload)

        val builder = PutFunctionScalingConfigResponse.Builder()

        // With no payload the response keeps its defaults. correctErrors still runs before build.
        if (payload != null) {
            deserializePutFunctionScalingConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
