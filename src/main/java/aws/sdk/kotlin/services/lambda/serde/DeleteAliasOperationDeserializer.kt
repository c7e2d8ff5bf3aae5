package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeleteAliasResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAliasOperationDeserializer : HttpDeserializer.NonStreaming<DeleteAliasResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteAliasResponse {
        // A non-success status always throws here; throwDeleteAliasError returns Nothing, so the
        // lines below run only on success.
        if (!call.response.status.isSuccess()) throwDeleteAliasError(context, call, payload)

        // The payload is never read on success because the response has no fields to fill.
        val builder = DeleteAliasResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
