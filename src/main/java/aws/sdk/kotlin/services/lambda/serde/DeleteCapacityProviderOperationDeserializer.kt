package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeleteCapacityProviderResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteCapacityProviderOperationDeserializer : HttpDeserializer.NonStreaming<DeleteCapacityProviderResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteCapacityProviderResponse {
        // Errors throw before any builder exists, because throwDeleteCapacityProviderError never
        // returns.
        if (!call.response.status.isSuccess()) throwDeleteCapacityProviderError(context, call, payload)

        val builder = DeleteCapacityProviderResponse.Builder()
        // A null payload leaves the builder empty rather than failing, so capacityProvider stays
        // unset.
        if (payload != null) {
            deserializeDeleteCapacityProviderOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
