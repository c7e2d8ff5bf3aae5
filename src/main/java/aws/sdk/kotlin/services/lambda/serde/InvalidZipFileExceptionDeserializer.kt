package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvalidZipFileException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class InvalidZipFileExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidZipFileException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidZipFileException {
        val response = call.response
        val builder = InvalidZipFileException.Builder()
        // When the body is absent, only correctErrors populates the builder before build.
        if (payload != null) {
            deserializeInvalidZipFileExceptionError(builder, payload)
        }
        // This step must stay after parsing and before build.
        builder.correctErrors()
        return builder.build()
    }
}
