/*
 * Turns an HTTP error response into an InvalidRuntimeException. It reads the whole body and, when
 * that is not null, passes it with a new builder to deserializeInvalidRuntimeExceptionError, then
 * runs correctErrors and build.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvalidRuntimeException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InvalidRuntimeExceptionDeserializer : HttpDeserialize<InvalidRuntimeException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): InvalidRuntimeException {
        val builder = InvalidRuntimeException.Builder()
        call.response.body.readAll()?.let { payload ->
            deserializeInvalidRuntimeExceptionError(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
