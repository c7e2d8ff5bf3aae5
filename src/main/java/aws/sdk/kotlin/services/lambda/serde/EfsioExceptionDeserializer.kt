package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EfsioException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class EfsioExceptionDeserializer : HttpDeserializer.NonStreaming<EfsioException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EfsioException {
        val response = call.response
        val builder = EfsioException.Builder()
        // Parsing is skipped for a null payload, leaving the builder empty before correctErrors
        // and build.
        if (payload != null) {
            deserializeEfsioExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
