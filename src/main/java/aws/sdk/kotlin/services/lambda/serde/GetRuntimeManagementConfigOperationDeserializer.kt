package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetRuntimeManagementConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetRuntimeManagementConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetRuntimeManagementConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetRuntimeManagementConfigResponse {
        // Any non-success status throws here, so the code below only parses success bodies.
        if (!call.response.status.isSuccess()) {
            throwGetRuntimeManagementConfigError(context, call, payload)
        }

        val builder = GetRuntimeManagementConfigResponse.Builder()

        // A null payload leaves every field of the response unset.
        payload?.let { deserializeGetRuntimeManagementConfigOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
