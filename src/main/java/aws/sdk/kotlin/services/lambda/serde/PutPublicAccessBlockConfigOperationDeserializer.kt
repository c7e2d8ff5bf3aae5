package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutPublicAccessBlockConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutPublicAccessBlockConfigOperationDeserializer : HttpDeserializer.NonStreaming<PutPublicAccessBlockConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : PutPublicAccessBlockConfigResponse {
        val response = call.response
        // Only success statuses build a response. Every other status goes to the error path, which
        // always throws, so no partial response is returned.
        if (response.status.isSuccess()) {
            val builder = PutPublicAccessBlockConfigResponse.Builder()
            // A null payload leaves the builder empty. correctErrors still runs before build in
            // either case.
            if (payload != null) {
                deserializePutPublicAccessBlockConfigOperationBody(builder,payload)
            }
            builder.correctErrors()
            return builder.build()
        } else {
            throwPutPublicAccessBlockConfigError(context, call, payload)
        }
    }
}
