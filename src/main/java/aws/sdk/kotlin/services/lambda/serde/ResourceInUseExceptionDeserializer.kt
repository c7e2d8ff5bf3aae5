package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ResourceInUseException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ResourceInUseExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceInUseException> {
    /**
     * A null payload skips body parsing. The exception is then built with whatever correctErrors
     * leaves in place.
     */
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceInUseException {
        val response = call.response
        val builder = ResourceInUseException.Builder()
        if (payload != null) {
            deserializeResourceInUseExceptionError(builder, payload)
        }
        // Runs after parsing, so its defaults see the fields the body actually supplied.
        builder.correctErrors()
        return builder.build()
    }
}
