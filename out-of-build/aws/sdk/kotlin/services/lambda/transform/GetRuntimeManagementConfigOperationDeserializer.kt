package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetRuntimeManagementConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetRuntimeManagementConfigOperationDeserializer :
    HttpDeserialize<GetRuntimeManagementConfigResponse> {

    override suspend fun deserialize(
        context: ExecutionContext,
        call: HttpCall
    ): GetRuntimeManagementConfigResponse {
        val response = call.response
        // Non-success statuses never reach the builder, because the error helper returns Nothing
        // and always throws.
        if (!response.status.isSuccess()) {
            throwGetRuntimeManagementConfigError(context, call)
        }

        val builder = GetRuntimeManagementConfigResponse.Builder()

        // A null body leaves every field unset, and correctErrors still runs on the empty builder.
        response.body.readAll()?.let { payload ->
            deserializeGetRuntimeManagementConfigOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
