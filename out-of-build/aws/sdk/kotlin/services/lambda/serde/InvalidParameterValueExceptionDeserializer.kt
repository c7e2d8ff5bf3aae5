package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvalidParameterValueException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Same shape as the code-signature deserializer: the body is parsed only when present, and
 * correctErrors always runs before build.
 */
class InvalidParameterValueExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidParameterValueException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidParameterValueException {
        val response = call.response
        val builder = InvalidParameterValueException.Builder()
        if (payload != null) {
            deserializeInvalidParameterValueExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
