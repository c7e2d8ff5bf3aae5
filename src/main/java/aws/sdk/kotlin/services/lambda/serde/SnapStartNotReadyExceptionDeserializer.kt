package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SnapStartNotReadyException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SnapStartNotReadyExceptionDeserializer : HttpDeserializer.NonStreaming<SnapStartNotReadyException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SnapStartNotReadyException {
        val response = call.response

        val builder = SnapStartNotReadyException.Builder()
        // With no payload the body is not parsed, but correctErrors is still applied before build,
        // so an empty response still yields an exception.
        if (payload != null) {
            deserializeSnapStartNotReadyExceptionError(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}
