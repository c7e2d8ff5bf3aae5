/*
 * Builds an InvalidZipFileException by reading the whole response body and passing it with a new
 * builder to deserializeInvalidZipFileExceptionError before building.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvalidZipFileException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InvalidZipFileExceptionDeserializer : HttpDeserialize<InvalidZipFileException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidZipFileException {
        val builder = InvalidZipFileException.Builder()
        // A null body skips parsing, so the exception is built from builder defaults alone.
        response.body.readAll()?.let { deserializeInvalidZipFileExceptionError(builder, it) }
        return builder.build()
    }
}
