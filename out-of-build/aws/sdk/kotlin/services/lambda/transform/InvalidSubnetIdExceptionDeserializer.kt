/*
 * Builds an InvalidSubnetIdException by reading the whole response body and passing it with a new
 * builder to deserializeInvalidSubnetIdExceptionError before building.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvalidSubnetIdException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InvalidSubnetIdExceptionDeserializer : HttpDeserialize<InvalidSubnetIdException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidSubnetIdException {
        val builder = InvalidSubnetIdException.Builder()
        // A null body skips parsing, so the exception is built from builder defaults alone.
        response.body.readAll()?.let { deserializeInvalidSubnetIdExceptionError(builder, it) }
        return builder.build()
    }
}
