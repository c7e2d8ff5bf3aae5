package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetFunctionCodeSigningConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetFunctionCodeSigningConfigOperationDeserializer : HttpDeserialize<GetFunctionCodeSigningConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetFunctionCodeSigningConfigResponse {
        // Non-success statuses always throw here, because the error function returns Nothing. Only
        // success responses reach the body parsing below.
        if (!call.response.status.isSuccess()) throwGetFunctionCodeSigningConfigError(context, call)
        val builder = GetFunctionCodeSigningConfigResponse.Builder()
        val payload = call.response.body.readAll()
        // An absent body leaves the builder's fields unset. correctErrors still runs, and build
        // still returns a response.
        if (payload != null) deserializeGetFunctionCodeSigningConfigOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
