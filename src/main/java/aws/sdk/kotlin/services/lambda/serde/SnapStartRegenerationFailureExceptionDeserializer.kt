package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SnapStartRegenerationFailureException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SnapStartRegenerationFailureExceptionDeserializer : HttpDeserializer.NonStreaming<SnapStartRegenerationFailureException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SnapStartRegenerationFailureException {
        val response = call.response

        val builder = SnapStartRegenerationFailureException.Builder()
        // The body is parsed only when present; correctErrors runs on the builder either way, so
        // build always follows that step, even for a null payload.
        if (payload != null) {
            deserializeSnapStartRegenerationFailureExceptionError(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}
