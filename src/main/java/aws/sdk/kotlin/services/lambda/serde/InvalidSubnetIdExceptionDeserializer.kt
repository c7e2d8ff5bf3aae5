package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvalidSubnetIdException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class InvalidSubnetIdExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidSubnetIdException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidSubnetIdException {
        val response = call.response
        val builder = InvalidSubnetIdException.Builder()
        // A null payload skips parsing, but the exception is still built and returned.
        if (payload != null) {
            deserializeInvalidSubnetIdExceptionError(builder, payload)
        }
        // correctErrors runs after parsing so it sees the parsed fields, and before build.
        builder.correctErrors()
        return builder.build()
    }
}
