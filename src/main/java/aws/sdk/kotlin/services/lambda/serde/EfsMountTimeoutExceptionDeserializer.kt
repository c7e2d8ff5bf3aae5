package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EfsMountTimeoutException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class EfsMountTimeoutExceptionDeserializer : HttpDeserializer.NonStreaming<EfsMountTimeoutException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EfsMountTimeoutException {
        val response = call.response
        val builder = EfsMountTimeoutException.Builder()
        if (payload != null) {
            deserializeEfsMountTimeoutExceptionError(builder, payload)
        }
        // correctErrors runs after the optional parse. It runs both when the body filled the
        // builder and when payload was null and nothing was read.
        builder.correctErrors()
        return builder.build()
    }
}
