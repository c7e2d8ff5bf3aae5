package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EfsMountFailureException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class EfsMountFailureExceptionDeserializer : HttpDeserializer.NonStreaming<EfsMountFailureException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EfsMountFailureException {
        val response = call.response
        val builder = EfsMountFailureException.Builder()
        // With a null payload nothing is parsed, so correctErrors and build still run, on a
        // builder with no fields set.
        if (payload != null) {
            deserializeEfsMountFailureExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
