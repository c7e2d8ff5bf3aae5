package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.RequestTooLargeException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class RequestTooLargeExceptionDeserializer : HttpDeserialize<RequestTooLargeException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RequestTooLargeException {
        val builder = RequestTooLargeException.Builder()
        // A null body read leaves the builder unset, giving an exception with no parsed fields
        // rather than a failure here.
        response.body.readAll()?.let { deserializeRequestTooLargeExceptionError(builder, it) }
        return builder.build()
    }
}
