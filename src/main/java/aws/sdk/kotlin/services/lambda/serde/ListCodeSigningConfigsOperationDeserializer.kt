package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListCodeSigningConfigsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListCodeSigningConfigsOperationDeserializer : HttpDeserializer.NonStreaming<ListCodeSigningConfigsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCodeSigningConfigsResponse {
        val response = call.response
        // Any non-success status throws here. Error bodies therefore never reach the response
        // builder.
        if (!response.status.isSuccess()) {
            throwListCodeSigningConfigsError(context, call, payload)
        }
        val builder = ListCodeSigningConfigsResponse.Builder()
        // A null payload yields a response with every field unset instead of an error.
        payload?.let { deserializeListCodeSigningConfigsOperationBody(builder, it) }
        return builder.correctErrors().build()
    }
}
