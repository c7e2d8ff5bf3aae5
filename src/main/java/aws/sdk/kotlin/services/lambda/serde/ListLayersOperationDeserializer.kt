package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListLayersResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListLayersOperationDeserializer : HttpDeserializer.NonStreaming<ListLayersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListLayersResponse {
        val response = call.response
        // A non-success status never returns; throwListLayersError always throws.
        if (!response.status.isSuccess()) {
            throwListLayersError(context, call, payload)
        }

        val builder = ListLayersResponse.Builder()
        // With no payload, every field stays unset.
        if (payload != null) {
            deserializeListLayersOperationBody(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}
