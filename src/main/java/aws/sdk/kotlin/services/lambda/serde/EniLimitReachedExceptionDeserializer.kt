package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EniLimitReachedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class EniLimitReachedExceptionDeserializer : HttpDeserializer.NonStreaming<EniLimitReachedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EniLimitReachedException {
        val response = call.response
        val builder = EniLimitReachedException.Builder()
        // When payload is null the body is not read, but correctErrors and build still run on a
        // builder with nothing set.
        if (payload != null) {
            deserializeEniLimitReachedExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
