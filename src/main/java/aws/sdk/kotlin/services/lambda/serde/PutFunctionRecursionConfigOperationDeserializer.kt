package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutFunctionRecursionConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutFunctionRecursionConfigOperationDeserializer : HttpDeserializer.NonStreaming<PutFunctionRecursionConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutFunctionRecursionConfigResponse {
        // The error path returns Nothing, so the builder code below runs only for a successful
        // status.
        if (!call.response.status.isSuccess()) throwPutFunctionRecursionConfigError(context, call, payload)

        val builder = PutFunctionRecursionConfigResponse.Builder()

        // A missing payload leaves every field unset. correctErrors still runs before build.
        if (payload != null) {
            deserializePutFunctionRecursionConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
