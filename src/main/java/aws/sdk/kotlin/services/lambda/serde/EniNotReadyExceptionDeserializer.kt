package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EniNotReadyException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class EniNotReadyExceptionDeserializer : HttpDeserializer.NonStreaming<EniNotReadyException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EniNotReadyException {
        call.response
        val builder = EniNotReadyException.Builder()

        // A null payload still yields an exception, only with message and type left unset.
        if (payload != null) {
            deserializeEniNotReadyExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
