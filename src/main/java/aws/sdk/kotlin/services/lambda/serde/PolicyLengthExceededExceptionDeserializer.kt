package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PolicyLengthExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PolicyLengthExceededExceptionDeserializer : HttpDeserializer.NonStreaming<PolicyLengthExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PolicyLengthExceededException {
        val response = call.response
        var builder = PolicyLengthExceededException.Builder()

        // A null payload skips parsing and leaves type and message unset. correctErrors still runs
        // before build either way.
        if (payload != null) {
            deserializePolicyLengthExceededExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
