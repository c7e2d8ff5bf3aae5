/*
 * Builds an InvalidSecurityGroupIdException from an HTTP error response. A fresh builder is filled
 * by deserializeInvalidSecurityGroupIdExceptionError from the fully read body, and then it is
 * built.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvalidSecurityGroupIdException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InvalidSecurityGroupIdExceptionDeserializer : HttpDeserialize<InvalidSecurityGroupIdException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidSecurityGroupIdException {
        val builder = InvalidSecurityGroupIdException.Builder()
        // When readAll yields null, the parser is skipped and build runs on the untouched builder.
        response.body.readAll()?.let { deserializeInvalidSecurityGroupIdExceptionError(builder, it) }
        return builder.build()
    }
}
