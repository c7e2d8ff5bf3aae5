package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ResourceNotReadyException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResourceNotReadyExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotReadyException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotReadyException {
        call.response
        // With no payload the builder stays empty. correctErrors still runs before build, so
        // callers always get an exception back.
        val builder = ResourceNotReadyException.Builder().apply {
            payload?.let { deserializeResourceNotReadyExceptionError(this, it) }
        }
        builder.correctErrors()
        return builder.build()
    }
}
