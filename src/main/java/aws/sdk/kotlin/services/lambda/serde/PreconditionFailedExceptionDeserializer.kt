package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PreconditionFailedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PreconditionFailedExceptionDeserializer : HttpDeserializer.NonStreaming<PreconditionFailedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PreconditionFailedException {
        val response = call.response
        var builder = PreconditionFailedException.Builder()

        // With no body, the exception is built from an empty builder. correctErrors runs in both
        // paths before build.
        if (payload != null) {
            deserializePreconditionFailedExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
