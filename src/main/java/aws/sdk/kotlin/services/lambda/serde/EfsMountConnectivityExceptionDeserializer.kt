package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EfsMountConnectivityException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class EfsMountConnectivityExceptionDeserializer : HttpDeserializer.NonStreaming<EfsMountConnectivityException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EfsMountConnectivityException {
        val response = call.response
        val builder = EfsMountConnectivityException.Builder()
        // A missing body leaves the builder untouched. correctErrors and build run in both cases,
        // so the result always comes from the builder.
        if (payload != null) {
            deserializeEfsMountConnectivityExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
