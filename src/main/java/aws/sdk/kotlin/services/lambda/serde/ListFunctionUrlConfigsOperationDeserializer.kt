package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListFunctionUrlConfigsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a ListFunctionUrlConfigs HTTP response into its result, or throws for a non-success
 * status.
 */
internal class ListFunctionUrlConfigsOperationDeserializer : HttpDeserializer.NonStreaming<ListFunctionUrlConfigsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFunctionUrlConfigsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // This call returns Nothing, so the success path below is reached only for success
            // statuses.
            throwListFunctionUrlConfigsError(context, call, payload)
        }
        val builder = ListFunctionUrlConfigsResponse.Builder()
        // A null payload leaves every response field unset rather than failing.
        if (payload != null) {
            deserializeListFunctionUrlConfigsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
