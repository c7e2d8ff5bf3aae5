package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvalidRuntimeException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class InvalidRuntimeExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidRuntimeException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidRuntimeException {
        val response = call.response
        val builder = InvalidRuntimeException.Builder()
        // The exception is built even when the payload is null, and then only correctErrors fills
        // its fields.
        if (payload != null) {
            deserializeInvalidRuntimeExceptionError(builder, payload)
        }
        // This must run after the JSON fields are set and before build.
        builder.correctErrors()
        return builder.build()
    }
}
