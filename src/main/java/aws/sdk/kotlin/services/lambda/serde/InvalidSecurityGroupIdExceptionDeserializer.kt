package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvalidSecurityGroupIdException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class InvalidSecurityGroupIdExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidSecurityGroupIdException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidSecurityGroupIdException {
        val response = call.response
        val builder = InvalidSecurityGroupIdException.Builder()
        // With no body, nothing is parsed and the exception holds only what correctErrors
        // supplies.
        if (payload != null) {
            deserializeInvalidSecurityGroupIdExceptionError(builder, payload)
        }
        // This sits between parsing and build, so it can see which fields the body left unset.
        builder.correctErrors()
        return builder.build()
    }
}
