/*
 * Turns an HTTP error response into an InvalidParameterValueException. The whole response body is
 * read and handed, with a fresh builder, to deserializeInvalidParameterValueExceptionError, and
 * the builder then goes through correctErrors and build.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvalidParameterValueException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class InvalidParameterValueExceptionDeserializer : HttpDeserialize<InvalidParameterValueException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): InvalidParameterValueException {
        val builder = InvalidParameterValueException.Builder()
        // When readAll yields null, the parse is skipped and the builder keeps whatever it held.
        call.response.body.readAll()?.let { payload ->
            deserializeInvalidParameterValueExceptionError(builder, payload)
        }

        // This runs on both paths, after any parsing, so it sees the parsed values before build.
        builder.correctErrors()

        return builder.build()
    }
}
