package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ResourceConflictException
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer

internal class ResourceConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceConflictException {
        val builder = ResourceConflictException.Builder()
        // When the payload is null the exception is built with default fields; otherwise the body
        // bytes fill the builder.
        payload?.let { deserializeResourceConflictExceptionError(builder, it) }
        return builder.build()
    }
}
