package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.UpdateCodeSigningConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateCodeSigningConfigOperationDeserializer : HttpDeserializer.NonStreaming<UpdateCodeSigningConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateCodeSigningConfigResponse {
        val response = call.response
        // A non-2xx status never returns a value, because the error path always throws.
        if (!response.status.isSuccess()) throwUpdateCodeSigningConfigError(context, call, payload)

        val builder = UpdateCodeSigningConfigResponse.Builder()
        // A missing payload leaves every field unset instead of failing.
        if (payload != null) deserializeUpdateCodeSigningConfigOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
