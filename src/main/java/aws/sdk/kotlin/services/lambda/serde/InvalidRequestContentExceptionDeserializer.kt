package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvalidRequestContentException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class InvalidRequestContentExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidRequestContentException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidRequestContentException {
        val response = call.response
        val builder = InvalidRequestContentException.Builder()
        // With a null payload the builder keeps its defaults, and correctErrors and build still
        // run, so an error with no body still yields an exception.
        if (payload != null) {
            deserializeInvalidRequestContentExceptionError(builder, payload)
        }
        // This runs whatever the JSON step left unset, so it must stay before build.
        builder.correctErrors()
        return builder.build()
    }
}
