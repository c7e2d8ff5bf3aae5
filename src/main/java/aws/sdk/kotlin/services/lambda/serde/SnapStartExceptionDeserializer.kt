package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SnapStartException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SnapStartExceptionDeserializer : HttpDeserializer.NonStreaming<SnapStartException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SnapStartException {
        val response = call.response

        val builder = SnapStartException.Builder()
        // A null payload skips parsing and leaves message and type unset; correctErrors still runs
        // before build.
        if (payload != null) {
            deserializeSnapStartExceptionError(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}
