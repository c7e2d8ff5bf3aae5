package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetCodeSigningConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetCodeSigningConfigOperationDeserializer : HttpDeserialize<GetCodeSigningConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetCodeSigningConfigResponse {
        // Any non-success status goes to the error path, which always throws, so the builder below
        // only ever sees success responses.
        if (!call.response.status.isSuccess()) {
            throwGetCodeSigningConfigError(context, call)
        }

        val builder = GetCodeSigningConfigResponse.Builder()
        val payload = call.response.body.readAll()
        // A missing body is not an error here: the response is built with every field left unset.
        if (payload != null) {
            deserializeGetCodeSigningConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
