package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetLayerVersionPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetLayerVersionPolicyOperationDeserializer : HttpDeserialize<GetLayerVersionPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetLayerVersionPolicyResponse {
        val response = call.response
        // A non-success status never returns: the error function always throws, so the builder
        // below only ever sees a successful body.
        if (!response.status.isSuccess()) throwGetLayerVersionPolicyError(context, call)

        val builder = GetLayerVersionPolicyResponse.Builder()
        // A null body leaves every field unset instead of failing.
        response.body.readAll()?.let { deserializeGetLayerVersionPolicyOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
