package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.UnsupportedMediaTypeException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UnsupportedMediaTypeExceptionDeserializer : HttpDeserializer.NonStreaming<UnsupportedMediaTypeException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UnsupportedMediaTypeException {
        val builder = UnsupportedMediaTypeException.Builder()
        // A null payload skips body parsing, so the exception is built without any Type or message
        // from the body.
        if (payload != null) {
            deserializeUnsupportedMediaTypeExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
