package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListProvisionedConcurrencyConfigsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a ListProvisionedConcurrencyConfigs reply into a response, or throws the matching service
 * error for a non-success status.
 */
internal class ListProvisionedConcurrencyConfigsOperationDeserializer : HttpDeserializer.NonStreaming<ListProvisionedConcurrencyConfigsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListProvisionedConcurrencyConfigsResponse {
        val response = call.response
        // This call returns Nothing, so the body below only runs for success statuses.
        if (!response.status.isSuccess()) throwListProvisionedConcurrencyConfigsError(context, call, payload)

        val builder = ListProvisionedConcurrencyConfigsResponse.Builder()
        // A null payload yields a response with every field left unset rather than an error.
        if (payload != null) {
            deserializeListProvisionedConcurrencyConfigsOperationBody(builder, payload)
        }
        // Fills required fields left unset by the body before build so it does not fail on a
        // partial reply.
        builder.correctErrors()
        return builder.build()
    }
}
