package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListCapacityProvidersResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListCapacityProvidersOperationDeserializer : HttpDeserializer.NonStreaming<ListCapacityProvidersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCapacityProvidersResponse {
        val response = call.response
        // Error statuses throw through throwListCapacityProvidersError, which returns Nothing,
        // before any body is read.
        if (!response.status.isSuccess()) throwListCapacityProvidersError(context, call, payload)

        val builder = ListCapacityProvidersResponse.Builder()
        // A null payload leaves every field unset, and correctErrors still runs before build.
        payload?.let {
            deserializeListCapacityProvidersOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
