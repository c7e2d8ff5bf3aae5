package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetFunctionRecursionConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetFunctionRecursionConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetFunctionRecursionConfigResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): GetFunctionRecursionConfigResponse {
        // For a non-success status this call throws and never returns, so the builder below only
        // ever sees successful responses.
        if (!call.response.status.isSuccess()) {
            throwGetFunctionRecursionConfigError(
                context,
                call,
                payload
            )
        }

        val builder = GetFunctionRecursionConfigResponse.Builder()

        // A null payload yields a response with every field unset.
        if (payload != null) {
            deserializeGetFunctionRecursionConfigOperationBody(builder, payload)
        }

        // Runs on every success path, including when there is no body.
        builder.correctErrors()

        return builder.build()
    }
}
