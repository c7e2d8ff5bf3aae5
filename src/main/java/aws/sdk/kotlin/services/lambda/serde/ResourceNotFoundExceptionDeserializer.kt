package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        call.response
        // A null payload leaves every field unset. The builder is still corrected and built, so an
        // exception is returned either way.
        val builder = ResourceNotFoundException.Builder().apply {
            payload?.let { deserializeResourceNotFoundExceptionError(this, it) }
        }
        builder.correctErrors()
        return builder.build()
    }
}
