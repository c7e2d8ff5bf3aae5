package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListAliasesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListAliasesOperationDeserializer : HttpDeserializer.NonStreaming<ListAliasesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListAliasesResponse {
        val response = call.response
        // throwListAliasesError returns Nothing, so only successful responses reach the body
        // parsing below.
        if (!response.status.isSuccess()) throwListAliasesError(context, call, payload)

        val builder = ListAliasesResponse.Builder()
        // With no payload, every response field is left unset.
        payload?.let {
            deserializeListAliasesOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
