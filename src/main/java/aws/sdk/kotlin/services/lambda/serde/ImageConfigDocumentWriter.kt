/*
 * Exposes serializeImageConfigDocument as a singleton (Serializer, ImageConfig) function, usable
 * wherever a document writer is passed as a value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ImageConfig
import aws.smithy.kotlin.runtime.serde.Serializer

internal object ImageConfigDocumentWriter : (Serializer, ImageConfig) -> Unit {
    override fun invoke(serializer: Serializer, config: ImageConfig) {
        serializeImageConfigDocument(serializer, config)
    }
}
