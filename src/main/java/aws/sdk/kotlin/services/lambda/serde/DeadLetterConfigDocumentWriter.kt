/*
 * Wraps serializeDeadLetterConfigDocument in a stateless function object, so a DeadLetterConfig
 * writer can be passed around as a value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeadLetterConfig
import aws.smithy.kotlin.runtime.serde.Serializer

internal object DeadLetterConfigDocumentWriter : (Serializer, DeadLetterConfig) -> Unit {
    override fun invoke(serializer: Serializer, config: DeadLetterConfig) {
        serializeDeadLetterConfigDocument(serializer, config)
    }
}
