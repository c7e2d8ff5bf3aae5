package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.CreateFunctionUrlConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateFunctionUrlConfigOperationDeserializer : HttpDeserialize<CreateFunctionUrlConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateFunctionUrlConfigResponse {
        val response = call.response
        // The error path returns Nothing, so a non-success status never reaches the builder below.
        if (!response.status.isSuccess()) throwCreateFunctionUrlConfigError(context, call)
        val builder = CreateFunctionUrlConfigResponse.Builder()
        // A null body leaves every field unset, but the response is still built and returned.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeCreateFunctionUrlConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
