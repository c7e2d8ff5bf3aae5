/*
 * Exposes serializeTracingConfigDocument as a singleton (Serializer, TracingConfig) function,
 * usable wherever a document writer is passed as a value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.TracingConfig
import aws.smithy.kotlin.runtime.serde.Serializer

internal object TracingConfigDocumentWriter : (Serializer, TracingConfig) -> Unit {
    override fun invoke(serializer: Serializer, config: TracingConfig) {
        serializeTracingConfigDocument(serializer, config)
    }
}
