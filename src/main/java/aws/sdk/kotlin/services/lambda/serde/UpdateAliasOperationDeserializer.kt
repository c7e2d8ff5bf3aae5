package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.UpdateAliasResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateAliasOperationDeserializer : HttpDeserializer.NonStreaming<UpdateAliasResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateAliasResponse {
        // Error statuses throw and never reach the builder.
        if (!call.response.status.isSuccess()) {
            throwUpdateAliasError(context, call, payload)
        }

        val builder = UpdateAliasResponse.Builder()
        // An absent body leaves every field unset. correctErrors and build run on both paths.
        if (payload != null) {
            deserializeUpdateAliasOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
