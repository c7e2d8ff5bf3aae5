/*
 * Exposes serializeLoggingConfigDocument as a singleton (Serializer, LoggingConfig) function,
 * usable wherever a document writer is passed as a value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.LoggingConfig
import aws.smithy.kotlin.runtime.serde.Serializer

internal object LoggingConfigDocumentWriter : (Serializer, LoggingConfig) -> Unit {
    override fun invoke(serializer: Serializer, config: LoggingConfig) {
        serializeLoggingConfigDocument(serializer, config)
    }
}
