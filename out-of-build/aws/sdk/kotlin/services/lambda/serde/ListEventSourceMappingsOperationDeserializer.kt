package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListEventSourceMappingsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListEventSourceMappingsOperationDeserializer : HttpDeserializer.NonStreaming<ListEventSourceMappingsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListEventSourceMappingsResponse {
        // A non-2xx status never reaches body parsing. The error helper always throws.
        if (!call.response.status.isSuccess()) {
            throwListEventSourceMappingsError(context, call, payload)
        }

        val builder = ListEventSourceMappingsResponse.Builder()
        if (payload != null) {
            deserializeListEventSourceMappingsOperationBody(builder, payload)
        }

// This runs whether or not a body was present, so a null payload still builds a response.
builder.correctErrors()
        return builder.build()
    }
}
