package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.ResourceConflictException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ResourceConflictExceptionDeserializer : HttpDeserialize<ResourceConflictException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceConflictException {
        val builder = ResourceConflictException.Builder()
        // When readAll returns null the exception is built with default fields; otherwise the body
        // bytes fill the builder.
        response.body.readAll()?.let { deserializeResourceConflictExceptionError(builder, it) }
        return builder.build()
    }
}
