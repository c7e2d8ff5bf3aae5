package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ProvisionedConcurrencyConfigNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns this error response into the typed exception, taking its fields from the body.
 */
internal class ProvisionedConcurrencyConfigNotFoundExceptionDeserializer: HttpDeserializer.NonStreaming<ProvisionedConcurrencyConfigNotFoundException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ProvisionedConcurrencyConfigNotFoundException {
        call.response
        val builder = ProvisionedConcurrencyConfigNotFoundException.Builder()
        // A null payload still yields an exception, with no fields set from the body.
        if (payload != null) deserializeProvisionedConcurrencyConfigNotFoundExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
