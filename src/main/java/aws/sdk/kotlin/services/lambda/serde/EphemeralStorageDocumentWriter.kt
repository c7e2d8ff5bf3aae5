/*
 * Wraps serializeEphemeralStorageDocument in a stateless function object, so an EphemeralStorage
 * writer can be passed around as a value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EphemeralStorage
import aws.smithy.kotlin.runtime.serde.Serializer

internal object EphemeralStorageDocumentWriter : (Serializer, EphemeralStorage) -> Unit {
    override fun invoke(serializer: Serializer, config: EphemeralStorage) {
        serializeEphemeralStorageDocument(serializer, config)
    }
}
